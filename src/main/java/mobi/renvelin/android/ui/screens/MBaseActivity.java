package mobi.renvelin.android.ui.screens;

import beta.framework.android.ui.base.BaseActivity;

/**
 * Base activity class.
 * All your activities must extend this class (instead of Activity).
 * Gives access to convenient methods.
 * If you extend Activity instead of BaseActivity, there is no harm done, but you will have to
 * override some methods by yourself in case you want this functionality.
 */
public abstract class MBaseActivity<VH extends BaseActivity.ViewHolder> extends BaseActivity<VH> {

}
