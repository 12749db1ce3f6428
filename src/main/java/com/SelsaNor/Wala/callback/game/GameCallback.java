/*
 * Each of the two methods hands over one bean, NewHotGameBean or NewHotGameBarrageBean, and no
 * failure method is declared.
 */
package com.SelsaNor.Wala.callback.game;

import com.SelsaNor.Wala.bean.NewHotGameBarrageBean;
import com.SelsaNor.Wala.bean.NewHotGameBean;

public interface GameCallback {
    void getNewHotGame(NewHotGameBean newHotGameBean);
    void getNewHotGameBarrage(NewHotGameBarrageBean newHotGameBarrageBean);
}
