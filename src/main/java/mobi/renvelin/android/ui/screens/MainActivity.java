/*
 * Hosts the app's screens in one fragment container, picks the first screen from login state and
 * any push or deep-link data, and ties the chat socket to the activity lifecycle. Push extras are
 * read into the transition fields in onCreate, onNewIntent and unpackArguments. loadFirstFragment
 * or onNewIntent then route through loadScreenFromPush, which opens Today, then the push target,
 * then clears the fields. The socket is reconnected in onStart and dropped in onStop when the
 * teleclinic flag is on, and dropped in onDestroy regardless of it. Each onStart also starts a
 * Branch session, which can send a logged-out user to the auth-type screen with an invite code.
 */
package mobi.renvelin.android.ui.screens;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.annotations.Container;
import beta.framework.android.controls.screencontrols.NavigationScreenInterceptor;
import beta.framework.android.ui.base.BaseActivity;
import beta.framework.android.util.DebugUtil;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.async.AsyncWorker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.Locale;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.api.chat.MApi;
import mobi.renvelin.android.controls.screencontrols.MNSI;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.chat.ChatInfo;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.services.call.CallNotificationService;
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseFragment;
import mobi.renvelin.android.ui.screens.shop.ShopCartFragment;
import mobi.renvelin.android.utils.FirebaseUtils;
import mobi.renvelin.android.utils.Login;
import mobi.renvelin.android.utils.Logout;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;
import mobi.renvelin.android.utils.SystemUtils;
import mobi.renvelin.android.utils.chatutils.ChatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares activity_main as the layout; the view holder below names fragment_container in it as
 * the host for loaded screens.
 */
@Container(layout = R.layout.activity_main)
public class MainActivity extends MBaseActivity<MainActivity.ViewHolder> {

	private static final int FRAGMENT_CONTAINER_ID = R.id.fragment_container;
	/**
	 * Delay in milliseconds (10 s) before disconnectRunnable runs when disconnectWS is called with
	 * false.
	 */
	private static final long DISCONNECT_TIMEOUT = 10000;
	private final Handler disconnectHandler = new Handler();
	/**
	 * Kept as one field so removeCallbacks can match and remove the exact instance that
	 * postDelayed queued.
	 */
	private final Runnable disconnectRunnable = MApi::disconnect;

	/**
	 * Pending push target: a category that handlePushTransition switches on, and the id of the
	 * item it opens.
	 */
	private String transition;
	private String transitionId;
	private String transitionCommentId;
	private boolean transactionIncomingCall;
	/**
	 * True only when the extras carried a non-empty transition category.
	 */
	private boolean isFromPush;
	private CountDownTimer dutyDoctorDialogTimer;
	private BottomSheetDialog dialog;

	@Override
	protected ViewHolder onCreateViewHolder(Activity activity) {
		return new ViewHolder(activity);
	}

	@Override
	protected void unpackArguments(Bundle args) {
		// The push id always clears its notification, but the transition fields are filled from
		// arguments only if nothing has set transition yet, so values from intent extras take
		// priority.
		String pushId = args.getString("args_push_id");
		removeNotification(pushId);
		if (MGeneralUtils.isNullOrEmpty(transition)) {
			isFromPush = args.getBoolean("args_from_push");
			transition = args.getString("args_push_transition");
			transitionId = args.getString("args_push_transition_id");
			transactionIncomingCall = args.getBoolean("args_push_transition_extra_incoming_call");

		}
	}

	/**
	 * Only a decimal id can match: "42" cancels notification 42, while "abc" throws
	 * NumberFormatException, which is swallowed like any other failure here.
	 */
	private void removeNotification(String pushId) {
		if(pushId == null)
			return;
		try {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			if(notificationManager == null)
				return;
			notificationManager.cancel(Integer.parseInt(pushId));
		}
		catch (Exception e) { }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads push extras first, so the transition fields are set before the rest of creation
		// runs.
		unpackPushBundle(getIntent());
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The theme is set before super.onCreate so it applies to the views inflated during
		// creation.
		setTheme(R.style.AppTheme);
		AppLoader.getVcManager().init(this);
		super.onCreate(savedInstanceState);
		Logout.attachActivity(this);

	}

	/**
	 * Pending chat-user lookup started by goToChatDelayed; cancelled in onDestroy so the lookup is
	 * stopped before teardown.
	 */
	private AsyncWorker<ChatUser> chatUserAsyncWorker;

	protected void onDestroy() {
		if (chatUserAsyncWorker != null) {
			chatUserAsyncWorker.cancel();
		}
		// Unlike onStop, this disconnect does not check the teleclinic flag.
		disconnectWS(true);
		super.onDestroy();
		Logout.detachActivity(MainActivity.this);
	}

	@Override
	protected void onStart() {
		if (FrameworkLoader.getTeleclinicaEnabled()) {
			reconnectWS();
		}
		super.onStart();
		CallNotificationService.createNotificationChannel(getApplicationContext());
		// Runs on every start, so the Branch session is initialised each time the activity becomes
		// visible.
		startBranch();
	}

	@Override
	protected void onStop() {
		if (FrameworkLoader.getTeleclinicaEnabled()) {
			disconnectWS(true);
		}
		super.onStop();
	}

	/**
	 * A logged-out user with a "registration" transition goes to register step 1 with
	 * transitionId, and any other logged-out user goes to auth. A logged-in user first gets the
	 * Firebase token registered, fetched if none is cached or resent if cached, then goes to the
	 * push target or to Today.
	 */
	protected void loadFirstFragment() {
		if(!Login.isLoggedIn() && "registration".equals(transition)){
			loadScreen(Screen.REGISTER_STEP_1, Screen.REGISTER_STEP_1.createBundleArgs(transitionId));
		}
		else if (!Login.isLoggedIn()) {
			loadScreen(Screen.AUTH, null);
		} else {
			if (GeneralUtils.isNullOrEmpty(SPManager.getFirebaseToken())) {
				getFirebaseToken(false);
			} else {
				FirebaseUtils.saveFbToken(SPManager.getFirebaseToken());
			}
			if (isFromPush && !MGeneralUtils.isNullOrEmpty(transition)) {
				loadScreenFromPush();
			}
			else {
				loadScreen(Screen.TODAY, null);
			}
		}
	}

	/**
	 * transition is reset to "", not null; both count as empty, so a later onNewIntent without
	 * fresh extras does not repeat the route.
	 */
	private void loadScreenFromPush() {
		loadScreen(Screen.TODAY, null);
		handlePushTransition();
		transition = "";
		transitionId = null;
		isFromPush = false;
		transactionIncomingCall = false;
	}

	/**
	 * On success the token is handled and then cached; an unsuccessful task returns early from
	 * onComplete. The failure listener, bound to this activity, passes null, so Today still loads
	 * when requested.
	 */
	public void getFirebaseToken(boolean isNeedToShowTodayScreen) {
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				if (!task.isSuccessful()) {
					return;
				}
				String token = task.getResult();
				handleFirebaseToken(token, isNeedToShowTodayScreen);
				SPManager.putFirebaseToken(token);

			}
		}).addOnFailureListener(this, e -> {
			DebugUtil.log("Firebase", e.getMessage());
			handleFirebaseToken(null, isNeedToShowTodayScreen);
		});
	}

	/**
	 * An empty token is not sent, but the Today screen is shown either way when requested.
	 */
	private void handleFirebaseToken(String token, boolean isNeedToShowTodayScreen) {
		if (!MGeneralUtils.isNullOrEmpty(token)) {
			FirebaseUtils.saveFbToken(token);
		}
		if (isNeedToShowTodayScreen) {
			loadScreen(Screen.TODAY, null);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unpackPushBundle(intent);
		// A push arriving while the activity already exists is routed here, not in
		// loadFirstFragment.
		if (isFromPush && !MGeneralUtils.isNullOrEmpty(transition)) {
			loadScreenFromPush();
		}
		// Replacing the stored intent makes startBranch read the new intent's data URI on the next
		// start.
		setIntent(intent);
		// Branch init
		if (intent !=null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session",false)) {
			Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
				@Override
				public void onInitFinished(JSONObject referringParams, BranchError error) {
					if (error != null) {
						Log.e("BranchSDK_Tester", error.getMessage());
					} else if (referringParams != null) {
						Log.i("BranchSDK_Tester", referringParams.toString());
					}
				}
			}).reInit();
			Branch.getInstance().getLatestReferringParams(); // params from last open
			Branch.getInstance().getFirstReferringParams(); // params from first ever open
		}
	}

	/**
	 * Every field is overwritten from the extras, so a missing key resets it to null or false.
	 */
	private void unpackPushBundle(final Intent intent) {
		if (intent == null)
			return;
		Bundle extras = intent.getExtras();
		if (extras == null)
			return;
		transition = extras.getString("transition_category");
		transitionId = extras.getString("transition_model_id");
		transitionCommentId = extras.getString("transition_comment_id");
		isFromPush = !MGeneralUtils.isNullOrEmpty(transition);
		transactionIncomingCall = extras.getBoolean("incoming_call");

		String message = extras.getString("message");
		if (message == null)
			return;
		try {
			// A chat message payload replaces the model id with its chat id; if parsing fails, the
			// transition_model_id value is kept.
			transitionId = (new Gson()).fromJson(message, ChatMessage.class).getComplexChatId();
		} catch (Exception ignored) {
		}
	}

	/**
	 * A null transition makes the switch throw, and a non-numeric id makes parseInt throw; both
	 * are caught, leaving only Today. For example, "newsArticle" with id "15" opens news item 15
	 * under the today_news title, and an unknown category does nothing.
	 */
	private void handlePushTransition() {
		try {
			switch (transition) {
				case "notifications":
				case "points":
					loadScreen(Screen.NOTIFICATIONS, null);
					return;
				case "calendar":
					loadScreen(Screen.CALENDAR, Screen.CALENDAR.createBundleArgs(transitionId, transactionIncomingCall));
					return;
				case "newsArticle":
					loadScreen(Screen.NEWS_ITEM, Screen.NEWS_ITEM.createBundleArgs(getString(R.string.today_news), Integer.parseInt(transitionId)));
					return;
				case "clinicalCase":
					loadScreen(Screen.CLINICAL_ITEM, ClinicalCaseFragment.Companion.createArgs(Integer.parseInt(transitionId)));
					return;
				case "message":
					goToChatDelayed();
					break;
				case "preorder":
					loadScreen(Screen.POINT_SHOP, null);
					// Shop is loaded before the cart, which receives 1 as its argument.
					loadScreen(Screen.POINT_SHOP_CART, ShopCartFragment.Companion.createArgs(1));
					break;
			}
		} catch (Exception ignored) {

		}
	}

	private void goToChatDelayed() {
		// Copied locally because loadScreenFromPush clears the field right after this method
		// returns, while the lookup callback runs later.
		String transitionId = this.transitionId;
		// With no companion id, or below with no stored chat user, the user falls back to the
		// users list.
		if (ChatUtils.getCompanionId(transitionId, SPManager.getUser().getProfile().getChatUserId()) == null) {
			loadScreen(Screen.USERS_LIST_TABS, null);
			return;
		}

		chatUserAsyncWorker = MaterialLocalRepository.getInstance().getChatUserByUserId(ChatUtils.getCompanionId(transitionId, SPManager.getUser().getProfile().getChatUserId()), (chatUser) -> {
			if (chatUser == null) {
				loadScreen(Screen.USERS_LIST_TABS, null);
				return;
			}
			ChatInfo.DoctorInfo doctorInfo = new ChatInfo.DoctorInfo(SPManager.getUser());
			ChatInfo chatInfo = new ChatInfo(doctorInfo, chatUser);
			loadScreen(Screen.CHAT, Screen.CHAT.createBundleArgs(transitionId, chatInfo));
		});
	}

	protected void onLogoutBroadcast() {
		DebugUtil.log("TESTTAG", "onLogoutBroadcast: ");
	}

	/**
	 * Any exception from loading the auth screen is printed and not rethrown.
	 */
	public void logout(){
		try{
			loadScreen(Screen.AUTH, null);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onUpdateVersionBroadcast() {
		loadScreen(Screen.VERSION_UPDATE, null);
	}

	@Override
	protected NavigationScreenInterceptor onSetNavigationScreenInterceptor() {
		return new MNSI();
	}

	class ViewHolder extends BaseActivity.ViewHolder {

		public ViewHolder(Activity activity) {
			super(activity);
		}

		@Override
		protected int onCreateFragmentContainer() {
			// Returns fragment_container as the container for every screen this activity loads.
			return MainActivity.FRAGMENT_CONTAINER_ID;
		}
	}

	private void disconnectWS(boolean isImmediate) {
		// A queued delayed disconnect is removed first, so at most one is pending and it cannot
		// fire after an immediate disconnect.
		cancelDisconnectHandler();
		if (isImmediate) {
			MApi.disconnect();
		} else {
			disconnectHandler.postDelayed(disconnectRunnable, DISCONNECT_TIMEOUT);
		}
	}

	private void reconnectWS() {
		// Cancels any queued delayed disconnect so it cannot drop the connection being restored,
		// and reconnects only when not connected.
		cancelDisconnectHandler();
		if (!MApi.isConnected()) { 
				MApi.reconnectApi();
		}
	}

	private void cancelDisconnectHandler() {
		disconnectHandler.removeCallbacks(disconnectRunnable);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// adjustFontScale receives a copy, so newConfig itself is passed on unchanged.
		SystemUtils.adjustFontScale(this, new Configuration(newConfig));
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Forces font scale 1.0 and the Ukrainian locale, both on the wrapped base context and
		// through applyOverrideConfiguration on the activity's own resources.
		Configuration override = new Configuration(base.getResources().getConfiguration());
		override.fontScale = 1.0f;
		override.setLocale(Locale.forLanguageTag("uk"));
		Context context = base.createConfigurationContext(override);
		applyOverrideConfiguration(override);
		super.attachBaseContext(context);
	}

	 // Branch init
	private void startBranch() {
		// Invite links come from the $desktop_url metadata. The value is split on "&", and
		// substring(13) removes the 13-character "invited_link=" prefix, so "a=1&invited_link=XYZ"
		// yields "XYZ". A logged-out user is sent to auth-type with that code, returning before
		// link properties are logged. A logged-in user ignores it. A missing $desktop_url throws
		// JSONException, which is printed.
		Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
			@Override
			public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
				if (error != null) {
					Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
				} else {
					Log.i("BranchSDK_Tester", "branch init complete!");
					if (branchUniversalObject != null) {
						Log.i("BranchSDK_Tester", "title " + branchUniversalObject.getTitle());
						Log.i("BranchSDK_Tester", "CanonicalIdentifier " + branchUniversalObject.getCanonicalIdentifier());
						Log.i("BranchSDK_Tester", "metadata " + branchUniversalObject.getContentMetadata().convertToJson());
						JSONObject obj = branchUniversalObject.getContentMetadata().convertToJson();
						try {
							String desktopURL = obj.getString("$desktop_url");
							String[] elements = desktopURL.split("&");
							for (String element : elements) {
								if (element.startsWith("invited_link=")){
									String invitedLink = element.substring(13);
									if (!Login.isLoggedIn()) {
										final Bundle bundle = new Bundle();
										bundle.putString("invited_link", invitedLink);
										loadScreen(Screen.AUTH_TYPE, bundle);
										return;
									}
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (linkProperties != null) {
						Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
						Log.i("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
					}
				}
			}
		}).withData(this.getIntent().getData()).init();

	}
}
