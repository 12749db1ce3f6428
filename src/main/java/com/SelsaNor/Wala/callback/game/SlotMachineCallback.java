package com.SelsaNor.Wala.callback.game;

import com.SelsaNor.Wala.bean.SlotMachine;

/**
 * Info and spin have separate error methods; the spin error carries both an error code and a
 * message.
 */
public interface SlotMachineCallback {
    void onSlotMachineInfo(SlotMachine slotMachine);
    void onSlotMachineInfoError(String tip);
    void onSlotMachineSpinError(String errorCode,String errorMsg);
    void onSlotMachineResult(SlotMachine slotMachine);
}
