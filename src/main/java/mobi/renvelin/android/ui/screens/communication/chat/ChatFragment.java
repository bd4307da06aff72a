/*
 * Runs a single chat screen. Messages come from a MessagesControlComponent whose list is shared
 * with the adapter, and typing enables the send button. Picking a photo, video or file swaps the
 * bottom bar into a file layout. pickedFile and sendFileCall are the shared state that
 * updateSendLayout turns into visibility: a picked file shows the file layout, and an upload in
 * flight shows its cancel button. A finished upload sends one message carrying the file names the
 * server returned. dialogFragment lets only one dialog be open at a time.
 */
package mobi.renvelin.android.ui.screens.communication.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;
import beta.framework.android.supportclass.STextWatcher;
import beta.framework.android.util.FileUtils;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.collections.ParallaxList;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.chat.ChatInfo;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.model.entities.chat.CmFile;
import mobi.renvelin.android.model.response.UploadImgResponse;
import mobi.renvelin.android.ui.base.MainBaseFilePickerFragment;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2;
import mobi.renvelin.android.ui.screens.communication.chat.adapters.ChatMessagesAdapter;
import mobi.renvelin.android.ui.screens.communication.chat.components.MessagesControlComponent;
import mobi.renvelin.android.ui.screens.communication.chat.components.MsgActionDialogHelper;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Container(layout = R.layout.fragment_chat)
public class ChatFragment extends MainBaseFilePickerFragment<ChatFragment.ViewHolder> {

    private ChatMessagesAdapter adapter;
    private MessagesControlComponent mcc;
    /**
     * Kept non-null: it starts as an empty ChatInfo, and unpackArguments puts one back if the
     * bundle has none.
     */
    private ChatInfo chatInfo = new ChatInfo();
    /**
     * onCreate replaces this with the component's list, so adapter positions index the same list
     * that mcc updates.
     */
    protected ParallaxList<ChatMessage> items = new ParallaxList<>();
    /**
     * Null when the argument is missing; it is passed to the messages updater, to mcc.attach and
     * to every new ChatMessage.
     */
    private String complexChatId;
    /**
     * The last dialog shown; dialogExists checks it is still added before another chooser or image
     * dialog may open.
     */
    private DialogFragment dialogFragment;

    // file picking
    private Uri pickedFile;
    /**
     * Name and size shown in the file layout; when null, the name is empty and the size is 0.
     */
    private FileUtils.FileData fileData;
    /**
     * Non-null only while an upload is in flight, which hides the send button and shows the
     * upload's cancel button.
     */
    private Call<UploadImgResponse> sendFileCall;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mcc = new MessagesControlComponent(getContext());
        items = mcc.getItems();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Marks this chat as the priority one for the messages updater; onDestroyView resets it to
        // null.
        AppLoader.getDataUpdater().getMessagesUpdater().setPriorityComplexChatId(complexChatId);

        UIUtils.setProgressBarColor(bholder.progressBar, getResources().getColor(R.color.white));

        // Sets the state before the watcher is added, because the field may already hold text when
        // the view is created.
        updateSendBtnState();
        bholder.inputEt.addTextChangedListener(new STextWatcher() {
            @Override
            public void onTextChanged(String text) {
                updateSendBtnState();
            }
        });

        recyclerInit();
        setupToolbar();
    }

    private void setupToolbar() {
        ChatUser user = chatInfo.getCompanion();
        if (user != null) {
            bholder.nameTv.setText(user.getFullName());
            UIUtils.loadImage(bholder.avatar, user.getAvatar());
        }

        bholder.avatar.setOnClickListener(v -> popScreens(1));
    }

    private void recyclerInit() {
        // The listener's positions index items, so pickAction and fileClicked read the message the
        // adapter shows at that row.
        adapter = new ChatMessagesAdapter(getContext(), items, chatInfo.getDoctorInfo(), new ChatMessagesAdapter.Listener() {
            @Override
            public void pickAction(int pos) {
                showMsgActionsDialog(pos);
            }

            @Override
            public void setVisit() {

            }

            @Override
            public void fileClicked(int pos) {
                openFile(items.get(pos));
            }
        });
        mcc.attach(bholder.recyclerView, adapter, complexChatId);
    }

    private void openFile(ChatMessage msg) {
        if (msg == null) {
            return;
        }

        CmFile file = msg.getFile();
        if (file == null) {
            return;
        }

        // The type comes from the URL: photos open in an image dialog (skipped if a dialog is
        // open), videos on the chat video screen, and anything else through openLink.
        switch (CmFile.getType(file.getUrl())) {
            case PHOTO:
                if (dialogExists()) {
                    return;
                }

                dialogFragment = MDialogsManager.showImageViewDialog(getChildFragmentManager(), file.getUrl());
                break;
            case VIDEO:
                loadScreen(Screen.CHAT_VIDEO, Screen.CHAT_VIDEO.createBundleArgs(file.getUrl()));
                break;
            default:
                MGeneralUtils.openLink(file.getUrl());
                break;
        }
    }

    private boolean dialogExists() {
        return dialogFragment != null && dialogFragment.isAdded();
    }

    private void showMsgActionsDialog(int pos) {
        if (dialogExists()) {
            return;
        }

        ChatMessage msg = items.get(pos);
        // Deleted messages get no action menu.
        if (msg == null || msg.isDeleted()) {
            return;
        }

        dialogFragment = MDialogsManager.showChooserDialog(
                getChildFragmentManager(),
                MsgActionDialogHelper.getMsgActionItems(),
                which -> {
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                    // Only choice 0 (delete) does anything; other choices just close the dialog.
                    switch (which) {
                        case 0:
                            AppLoader.getDataUpdater().getMessagesUpdater().deleteMessage(msg);
                            break;
                    }
                },
                null
        );
    }

    private void updateSendBtnState() {
        // Text that is only whitespace keeps the button disabled, e.g. "  " trims to "" and
        // isEmpty is true.
        bholder.sendBtn.setEnabled(!bholder.inputEt.getText().toString().trim().isEmpty());
    }

    @Override
    protected void unpackArguments(Bundle bundle) {
        complexChatId = bundle.getString("args_complex_chat_id", null);
        chatInfo = bundle.getParcelable("args_chat_info");
        if (chatInfo == null) {
            chatInfo = new ChatInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancel the upload first, so its callback skips updateSendLayout, which needs the view
        // holder.
        cancelSendingFile();
        mcc.onDestroyView();
        adapter.unbindAll(bholder.recyclerView);

        AppLoader.getDataUpdater().getMessagesUpdater().setPriorityComplexChatId(null);

        super.onDestroyView();
    }

    /**
     * The text is sent untrimmed; clearing the field fires the watcher, which disables the send
     * button again.
     */
    private void send() {
        String text = bholder.inputEt.getText().toString();
        bholder.inputEt.setText("");

        mcc.sendMessage(new ChatMessage(text, complexChatId));
    }

    private void addFile() {
        // With a file already picked, the file layout is shown again instead of opening the
        // chooser.
        if (pickedFile != null) {
            updateSendLayout();
            return;
        }

        if (dialogExists()) {
            return;
        }

        dialogFragment = MDialogsManager.showChooserDialog(
                getChildFragmentManager(),
                MsgActionDialogHelper.getChatActionItems(),
                which -> {
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                    // Choices 1–3 start the photo, video or file picker; any other choice only
                    // closes the dialog.
                    switch (which) {
                        case 1:
                            pickPhotoFromGalleryWithPermissionCheck();
                            break;
                        case 2:
                            pickVideoFromGalleryWithPermissionCheck();
                            break;
                        case 3:
                            pickFileWithPermissionCheck();
                            break;
                    }
                },
                null
        );
    }

    @Override
    protected boolean shouldCrop() {
        return false;
    }

    @Override
    protected void onImageCropped(Uri imageUri) {
        // handleFilePick stores imageUri as the file to upload, then its fileData is replaced
        // below.
        handleFilePick(imageUri);
        // The photo comes as the path of its copy, which no provider describes: the name and size
        // shown are the picked photo's.
        fileData = FileUtils.getFileData(photoUri);
        updateSendLayout();
    }

    @Override
    protected void onVideo(Uri videoUri) {
        handleFilePick(videoUri);
    }

    @Override
    protected void onFile(Uri fileUri) {
        handleFilePick(fileUri);
    }

    private void handleFilePick(Uri fileUri) {
        // A null pick keeps any earlier pick as it was.
        if (fileUri == null) {
            return;
        }

        pickedFile = fileUri;
        fileData = FileUtils.getFileData(fileUri);

        updateSendLayout();
    }

    private void sendFile() {
        // Without a picked file, only the layout is refreshed.
        if (pickedFile == null) {
            updateSendLayout();
            return;
        }

        Context context = getContext();
        if (pickedFile == null || context == null) {
            return;
        }

        ImageUploader2 uploader = new ImageUploader2();
        updateSendLayout();

        // Once sendFileCall is set, the next updateSendLayout hides the send and cancel-pick views
        // and shows the upload's cancel button.
        sendFileCall = uploader.uploadFile(context, pickedFile);
        updateSendLayout();

        sendFileCall.enqueue(new Callback<UploadImgResponse>() {
            @Override
            public void onResponse(Call<UploadImgResponse> call, Response<UploadImgResponse> response) {
                // Whether or not the status is successful, cancelFile then drops the pick and
                // returns to the text input.
                if (response.isSuccessful()) {
                    ArrayList<String> fileNames = response.body().getData();
                    handleSentFiles(fileNames);
                }
                cancelFile();
            }

            @Override
            public void onFailure(Call<UploadImgResponse> call, Throwable t) {
                // A cancelled upload was stopped on purpose; cancelFile or onDestroyView handle it.
                if (call.isCanceled()) {
                    return;
                }
                GeneralUtils.showToast(R.string.sending_file_error);
                // The pick is kept, so clearing the call brings back the send button for a retry.
                sendFileCall = null;
                updateSendLayout();
            }
        });
    }

    private void handleSentFiles(ArrayList<String> fileNames) {
        // An empty name list sends nothing.
        if (fileNames.isEmpty()) {
            return;
        }

        // send files
        mcc.sendMessage(new ChatMessage(fileNames, complexChatId));
    }

    private void cancelFile() {
        // Cancels the upload before clearing the pick, so the layout ends in the text-input state
        // with no cancel button.
        cancelSendingFile();

        pickedFile = null;
        fileData = null;
        updateSendLayout();
    }

    private void updateSendLayout() {
        // Example: a picked file with an upload running shows sendFileL and cancelSendFileBtn, and
        // hides sendMessageL, sendFileBtn and cancelBtnView.
        boolean isFileUploadLayout = pickedFile != null;

        bholder.sendMessageL.setVisibility(isFileUploadLayout ? View.GONE : View.VISIBLE);
        bholder.sendFileL.setVisibility(isFileUploadLayout ? View.VISIBLE : View.GONE);
        bholder.cancelSendFileBtn.setVisibility(sendFileCall != null ? View.VISIBLE : View.GONE);
        bholder.sendFileBtn.setVisibility(sendFileCall == null ? View.VISIBLE : View.GONE);
        bholder.cancelBtnView.setVisibility(sendFileCall == null ? View.VISIBLE : View.GONE);

        bholder.fileName.setText(this.fileData == null ? "" : fileData.getName());
        // The size is shown divided by 1024, e.g. 2048 bytes shows as 2.
        bholder.fileSize.setText(getString(R.string.fileSize, (this.fileData == null ? 0 : fileData.getFileSize()) / 1024));
    }

    private void cancelSendingFile() {
        ApiUtils.cancelCall(sendFileCall);
        // Clearing the field is what updateSendLayout reads as "no upload running".
        sendFileCall = null;
    }

    /**
     * Inner class, so its click handlers call the fragment's methods directly; the binding class
     * fills these fields.
     */
    public class ViewHolder extends MainBaseFilePickerFragment.ViewHolder {

        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.inputEt)
        EditText inputEt;
        @BindView(R.id.sendBtn)
        View sendBtn;
        @BindView(R.id.title)
        TextView titleTv;
        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.sendFileL)
        View sendFileL;
        @BindView(R.id.sendMessageL)
        View sendMessageL;
        @BindView(R.id.fileImage)
        ImageView fileImage;
        @BindView(R.id.cancelBtnView)
        View cancelBtnView;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.fileSize)
        TextView fileSize;
        @BindView(R.id.sendFileBtn)
        View sendFileBtn;
        @BindView(R.id.cancelSendFileBtn)
        View cancelSendFileBtn;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @OnClick(R.id.back_btn)
        void onBackClicked() {
            // Goes back by popping the parent fragment manager's back stack.
            getParentFragmentManager().popBackStack();
        }

        @OnClick(R.id.addFileBtn)
        void onAddFileClicked() {
            addFile();
        }

        @OnClick(R.id.sendBtn)
        void onSendClicked() {
            send();
        }

        @OnClick(R.id.sendFileBtn)
        void sendFileClicked() {
            sendFile();
        }

        /**
         * Both the upload's cancel button and the pick's cancel button drop the pick and stop any
         * upload.
         */
        @OnClick({R.id.cancelSendFileBtn, R.id.cancelFileBtn})
        void cancelFileClicked() {
            cancelFile();
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
