package com.SelsaNor.Wala.callback.game;

import com.SelsaNor.Wala.bean.SlotMachine;

/**
 * Info and spin have separate error methods; the spin error carries both a tip and a toast.
 */
public interface SlotMachineCallback {
    void onSlotMachineInfo(SlotMachine slotMachine);
    void onSlotMachineInfoError(String tip);
    void onSlotMachineSpinError(String tip,String toast);
    void onSlotMachineResult(SlotMachine slotMachine);
}
