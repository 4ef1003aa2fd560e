/*
 * Supplies fixed drawable resource IDs for the five picture getters inherited from PileStatus; no
 * state is read, so each call returns the same constant.
 */
package com.ralvolor.mvp.model;

import com.ralvolor.mvp.R;

public class PrivatePileStatus extends PileStatus {
    @Override
    public int getChargingPic() {
        return R.drawable.private_charging;
    }

    @Override
    public int getConnectedPic() {
        return R.drawable.private_connected;
    }

    @Override
    public int getFailedPic() {
        return R.drawable.private_failed;
    }

    @Override
    public int getInconnectPic() {
        return R.drawable.private_cut_line;
    }

    @Override
    public int getOfflinePic() {
        return R.drawable.private_offline;
    }
}
