/*
 * Robolectric tests that build the app's RongIM message types from JSON bytes, send them through
 * encode() and back through the byte[] constructor, and for some through a Parcel and back, then
 * check which fields survive. The reflective test finds each non-static String field declared on
 * each listed type, fills it with a value made from its name, and expects both the wire copy and
 * the parcel copy to hold it. A String field that either path drops therefore fails that test.
 * Robolectric's runner supplies the working android.os.Parcel that the parcel paths need.
 */
package com.SelsaNor.Wala.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.SelsaNor.Wala.provider.ChatRoomTreasureBoxMessageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MessageRoundTripTest {

    @Test
    public void clanInviteKeepsItsPartiesAcrossTheWireAndDropsEmptyFields() {
        // The receiver is sent as an empty string so the round trip can show how empty fields are
        // treated, and user is a nested object that the constructor is expected to turn into the
        // message's UserInfo.
        ClanInviteMessage sent = new ClanInviteMessage(("{\"type\":\"invite\",\"clanId\":\"c7\",\"sendUserId\":\"u1\","
                + "\"receiverUserId\":\"\",\"user\":{\"id\":\"u1\",\"name\":\"Ann\"}}").getBytes(StandardCharsets.UTF_8));

        // encode() gives the JSON bytes that would go on the wire, and feeding them to the byte[]
        // constructor stands for the receiving side.
        byte[] wire = sent.encode();
        ClanInviteMessage received = new ClanInviteMessage(wire);

        assertEquals("invite", received.getType());
        assertEquals("c7", received.getClanId());
        assertEquals("u1", received.getSendUserId());
        assertEquals("Ann", received.getUserInfo().getName());
        // An empty receiver is not sent, so it arrives as null rather than "".
        assertFalse(new String(wire, StandardCharsets.UTF_8).contains("receiverUserId"));
        // The test expects the missing key to give null, not the empty string that was put in.
        assertNull(received.getReceiverUserId());
    }

    @Test
    public void treasureBoxKeepsLevelClanAndReceivedStateThroughAParcel() {
        // Level is given as the string "2", not a number, and userId carries a clan id here.
        ChatRoomTreasureBoxMessage box = new ChatRoomTreasureBoxMessage(
                "{\"level\":\"2\",\"userId\":\"clan9\"}".getBytes(StandardCharsets.UTF_8));
        // The tag is set after construction, so the parcel has to carry it even though the JSON
        // did not.
        box.setTag("1");

        Parcel parcel = Parcel.obtain();
        box.writeToParcel(parcel, 0);
        // Reading has to start from the beginning of the written data, or createFromParcel would
        // start at its end.
        parcel.setDataPosition(0);
        ChatRoomTreasureBoxMessage copy = ChatRoomTreasureBoxMessage.CREATOR.createFromParcel(parcel);
        // The copy is fully built before the parcel is handed back to the pool.
        parcel.recycle();

        assertEquals("2", copy.getLevel());
        assertEquals("clan9", copy.getUserId());
        assertEquals("1", copy.getTag());
        // No user was attached, so the copy must keep UserInfo null rather than make an empty one.
        assertNull(copy.getUserInfo());
    }

    /** A gift, a vehicle and the lucky wheel's row arrive with the sender attached to them. */
    @Test
    public void theSenderTravelsWithGiftVehicleAndLuckyWheelMessages() throws Exception {
        // The values passed to obtain are arbitrary; only the UserInfo set in the loop is checked.
        MessageContent[] sent = {SendGiftMsg.obtain("u1", "u2", "1", "g1", "c1"),
                SendVehicleMsg.obtain("u1", "u2", "1", "v1", "c1"), ChatRoomLuckyWheelMsg.obtain()};
        for (MessageContent message : sent) {
            message.setUserInfo(new UserInfo("u1", "Ann", null));
            // Each type is rebuilt through its public byte[] constructor, found by reflection; the
            // cast passes the array as the one argument.
            MessageContent received = message.getClass().getConstructor(byte[].class).newInstance((Object) message.encode());
            // The class name is the failure message, so it names the type that lost its sender.
            assertNotNull(message.getClass().getSimpleName(), received.getUserInfo());
            assertEquals("Ann", received.getUserInfo().getName());
        }
    }

    /** The Chats list asks a treasure box's summary before any room row drew one. */
    @Test
    public void treasureBoxSummaryNeedsNoRowDrawnFirst() {
        ChatRoomTreasureBoxMessage box = new ChatRoomTreasureBoxMessage("{\"level\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        // A new provider with nothing bound shows whether the summary depends only on the message,
        // and toString compares the text alone, without any styling the summary may carry.
        assertEquals("[Treasure box reward]", new ChatRoomTreasureBoxMessageProvider().getContentSummary(box).toString());
    }

    /** Each of the app's own message types sends every text field under its tag and reads it back, by wire and by parcel. */
    @Test
    public void everyMessageTypeCarriesItsOwnFields() throws Exception {
        Class<?>[] types = {ChatRoomTreasureBoxMessage.class, ChatShareMessage.class, ChatroomExpressionMsg.class,
                ChatroomNobleWelMessage.class, ChatroomRedPacketMsg.class, ClanIdentityMsg.class, ClanInviteMessage.class,
                ClanRankDistanceMsg.class, FamyFriendMsg.class, FansBulletMsg.class, FollowChatRoomMsg.class,
                GameBarrageMsg.class, LiveInvitePKCancelMsg.class, LiveInvitePKMsg.class, LiveInvitePKRefuseMsg.class,
                LiveJionMsg.class, LiveRedPackageMsg.class, LiveSilenceMsg.class, LiveSystemTipMsg.class,
                RongMentorMessage.class};
        for (Class<?> type : types) {
            // A type without a MessageTag gives null from getAnnotation, so it fails here with a
            // NullPointerException rather than an assertion message.
            assertFalse(type.getSimpleName(), type.getAnnotation(MessageTag.class).value().isEmpty());
            // Starting from "{}" leaves each field as the constructor sets it for a missing key,
            // so only the reflective writes below decide what is sent.
            MessageContent sent = (MessageContent) type.getConstructor(byte[].class).newInstance((Object) "{}".getBytes(StandardCharsets.UTF_8));
            for (Field field : textFields(type)) {
                // For example, a field named level gets "v-level", so each value is unique and can
                // be traced to its field.
                field.set(sent, "v-" + field.getName());
            }
            MessageContent byWire = (MessageContent) type.getConstructor(byte[].class).newInstance((Object) sent.encode());
            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // getConstructor finds only public constructors, so each listed type needs a public
            // one taking a Parcel as well as one taking byte[].
            MessageContent byParcel = (MessageContent) type.getConstructor(Parcel.class).newInstance(parcel);
            parcel.recycle();
            for (Field field : textFields(type)) {
                String what = type.getSimpleName() + "." + field.getName();
                // The failure message names the type and the field, as Type.field, and both the
                // wire and the parcel copy must match.
                assertEquals(what, "v-" + field.getName(), field.get(byWire));
                assertEquals(what, "v-" + field.getName(), field.get(byParcel));
            }
        }
    }

    /**
     * Collects the String instance fields declared on the class itself, not inherited ones, and
     * makes each accessible so that private fields can be set and read; static fields are left
     * out.
     */
    private static java.util.List<Field> textFields(Class<?> type) {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
