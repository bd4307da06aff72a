package mobi.renvelin.android.api.chat.staticlisteners;

import mobi.renvelin.android.api.chat.ChatOnlineHandler;
import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.ws.response.OnlineEmitResponse;

/**
 * chat.online: a chat user went on or off line.
 */
public class OnlineListener extends MListener<OnlineEmitResponse> {

    @Override
    protected void onSuccess(OnlineEmitResponse data) {
        ChatOnlineHandler.update(data.getData().getUserId(), data.getData().getOnline());
    }
}
