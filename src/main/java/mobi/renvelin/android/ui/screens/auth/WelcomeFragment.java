/*
 * Shows the layout named in the Container annotation and routes its two buttons to screens: login
 * opens the AUTH screen and signup opens the first registration step. The base fragment obtains
 * the holder through onCreateViewHolder, and the holder's constructor attaches the click handlers.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.view.View;

import beta.framework.android.annotations.Container;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.ui.base.MainBaseFragment;

@Container(layout = R.layout.fragment_welcome)
public class WelcomeFragment extends MainBaseFragment<WelcomeFragment.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind attaches onLogin and onSignup to the login_btn and signup_btn
            // clicks; without it the buttons do nothing.
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.login_btn)
        public void onLogin() {
            loadScreen(Screen.AUTH, null);
        }

        @OnClick(R.id.signup_btn)
        public void onSignup() {
            loadScreen(Screen.REGISTER_STEP_1, null);
        }
    }
}
