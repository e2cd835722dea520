// Stand-in for the Aliyun player view's control bar (com.aliplayer.model.view.control.ControlView, not served):
// shows the source's title over the player once it is prepared; hide() takes it away.
package com.aliplayer.model.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.aliplayer.model.interfaces.ViewAction;

public class ControlView extends TextView implements ViewAction {
    public ControlView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.TOP);
        setVisibility(GONE);
    }

    public void setMuted(boolean muted) {
        // the stand-in plays no sound and shows no mute mark
    }

    @Override
    public void hide(HideType hideType) {
        setVisibility(GONE);
    }
}
