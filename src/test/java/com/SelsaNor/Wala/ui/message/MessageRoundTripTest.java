package com.SelsaNor.Wala.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MessageRoundTripTest {

    @Test
    public void clanInviteKeepsItsPartiesAcrossTheWireAndDropsEmptyFields() {
        ClanInviteMessage sent = new ClanInviteMessage(("{\"type\":\"invite\",\"clanId\":\"c7\",\"sendUserId\":\"u1\","
                + "\"receiverUserId\":\"\",\"user\":{\"id\":\"u1\",\"name\":\"Ann\"}}").getBytes(StandardCharsets.UTF_8));

        byte[] wire = sent.encode();
        ClanInviteMessage received = new ClanInviteMessage(wire);

        assertEquals("invite", received.getType());
        assertEquals("c7", received.getClanId());
        assertEquals("u1", received.getSendUserId());
        assertEquals("Ann", received.getUserInfo().getName());
        // An empty receiver is not sent, so it arrives as null rather than "".
        assertFalse(new String(wire, StandardCharsets.UTF_8).contains("receiverUserId"));
        assertNull(received.getReceiverUserId());
    }

    @Test
    public void treasureBoxKeepsLevelClanAndReceivedStateThroughAParcel() {
        ChatRoomTreasureBoxMessage box = new ChatRoomTreasureBoxMessage(
                "{\"level\":\"2\",\"userId\":\"clan9\"}".getBytes(StandardCharsets.UTF_8));
        box.setTag("1");

        Parcel parcel = Parcel.obtain();
        box.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ChatRoomTreasureBoxMessage copy = ChatRoomTreasureBoxMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("2", copy.getLevel());
        assertEquals("clan9", copy.getUserId());
        assertEquals("1", copy.getTag());
        assertNull(copy.getUserInfo());
    }
}
