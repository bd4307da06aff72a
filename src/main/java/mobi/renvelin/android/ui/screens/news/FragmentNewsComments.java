/*
 * Shows and posts the comments of one news article. The arguments give the article id and title.
 * onViewCreated sets the title, attaches a CommentsAdapter over the shared collections list and
 * starts loadCommentsList, whose result onNewsLoaded reorders into parents followed by their
 * replies. Sending, deleting and replying all go through the remote repository and end with a full
 * reload. selectParentId carries the reply target from onClickedAnswer to onSend, and
 * myNewCommentId carries a new comment's id from updateList to onNewsLoaded for scrolling. On back
 * press the row count goes to the previous screen.
 */
package mobi.renvelin.android.ui.screens.news;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.news.Comment;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.request.NewCommentRequest;
import mobi.renvelin.android.model.response.NewCommentContentResponse;
import mobi.renvelin.android.repository.MaterialRemoteRepository;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.news.adapters.CommentsAdapter;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MUiUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_news_comments)
public class FragmentNewsComments extends MainBaseFragment<FragmentNewsComments.ViewHolder>
		implements CommentsAdapter.OnItemClickListener {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		setMultilineAppBarTitle();

		setAppBarTitle(title);

		initComponents();

		// Loading starts after initComponents, so onNewsLoaded always finds the adapter already
		// attached.
		loadCommentsList();	
	}

	private String title;
	private int newsArticleIdId;
	private Call commentsCall;
	private CommentsAdapter adapter;
	private AlertDialog alertDialog;
	
	
    private final int COMMENTS_LIMIT = 1000;
	/**
	 * Shared with the adapter by reference; it is cleared and refilled in place and never
	 * replaced, so the adapter always reads the current rows.
	 */
	private final ArrayList<Comment> collections = new ArrayList<>();
	/**
	 * The comment that the next post replies to; null when no reply target is chosen.
	 */
	private Integer selectParentId = null;
	/**
	 * Id of the comment just posted, set by updateList and cleared by the next onNewsLoaded after
	 * it has been used for scrolling.
	 */
	private Integer myNewCommentId = null;

	@Override
	protected void unpackArguments(Bundle args) {
		newsArticleIdId = args.getInt("args_news_id");
		title = args.getString("args_news_title");
	}

	private void loadCommentsList() {
		// Cancels any earlier request before starting a new one, so commentsCall tracks at most
		// one pending load.
		ApiUtils.cancelCall(commentsCall);
		commentsCall = MaterialRepository.getInstance().getComments(COMMENTS_LIMIT, this::onNewsLoaded, newsArticleIdId);
	}
	
	private void initComponents() {		
	
		adapter = new CommentsAdapter(getContext(), collections, this);
		adapter.setLoaderColor(R.color.softBlue);
		
		bholder.listComments.setLayoutManager(new LinearLayoutManager(getContext()));
		bholder.listComments.setAdapter(adapter);
		// The loading state stays on until onNewsLoaded switches it off.
		adapter.setUpdating(true);
	}

	
	@Override
	public void onClickedAnswer(int xPosition) {
			
		bholder.answerName.setText(collections.get(xPosition).getName());
		bholder.answerWrap.setVisibility(View.VISIBLE);
		
		// Replies always attach to a root comment: answering a reply uses that reply's parent,
		// which keeps threads two levels deep.
		if (collections.get(xPosition).isRoot())
			selectParentId = collections.get(xPosition).getId();
		else
			selectParentId = collections.get(xPosition).getParentId();
		
		MUiUtils.showKeyboard(bholder.commentsInput, getActivity());		
	}

	@Override
	public void onDeleteComment(int sid) {
				
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
    	
    	alertDialogBuilder.setTitle(getString(R.string.delete_сomment_title));
    	
		alertDialogBuilder
			.setMessage(getString(R.string.delete_сomment_msg))
			.setCancelable(true)
			.setPositiveButton(R.string.ok, (dialog,id) -> {				
				// After the delete the whole list is reloaded from the server rather than edited
				// locally.
				MaterialRemoteRepository.getInstance().deleteComment(sid, this::loadCommentsList);
				if (alertDialog != null)
						alertDialog.dismiss();				
				})
			.setNegativeButton(R.string.cancel, (dialog,id) -> {
				if (alertDialog != null)
					alertDialog.dismiss();				
				});
		
			alertDialog = alertDialogBuilder.create();
    	
			alertDialog.show();		
	}

	private void onNewsLoaded(ArrayList<UserNews> news) {
		
		// Only the first article in the response is read, and its comments replace every current
		// row.
		ArrayList<Comment> comments = news.get(0).getComments();
		
		collections.clear();
		collections.addAll(sortPackage(comments));
		
		int xNewComent = -1;
		
		// Finds the row of the comment just posted so the list can scroll to it; -1 means it was
		// not found.
		if (myNewCommentId != null)		
			for (int x = 0; x < collections.size(); x++) 
				if (myNewCommentId == collections.get(x).getId())  {
					xNewComent = x;
					break;
				}
			
		adapter.notifyDataSetChanged();
		adapter.setUpdating(false);
		
		// Cleared after every load so that later reloads, such as one after a delete, do not
		// scroll again.
		myNewCommentId = null;
		
		if (xNewComent != -1)
			bholder.listComments.getLayoutManager().scrollToPosition(xNewComent);
	}
	
	/**
	 * Builds the display order: sorts by Comment's natural order, then puts each level-1 comment
	 * directly before its level-2 replies. For example, sorted A(1), B(1), r1(2, parent A), r2(2,
	 * parent B) becomes A, r1, B, r2 with positions 0 to 3. Comments of other levels, and replies
	 * without a level-1 parent in the list, do not appear in the result.
	 */
	private ArrayList<Comment> sortPackage(ArrayList<Comment> packageList) {

		final Comment[] All = new Comment[packageList.size()];

		for (int n = 0; n < packageList.size(); n++)
			All[n] = packageList.get(n);

		Arrays.sort(All);
		ArrayList<Comment> level1List = new ArrayList<>();

		ArrayList<Comment> level2List = new ArrayList<>();

		HashMap<Integer, ArrayList<Comment>> rowsLevel2Object = new HashMap<Integer, ArrayList<Comment>>();

		for (int n = 0; n < All.length; n++) {
			final Comment mNodes = All[n];
			if (mNodes.level.intValue() == 1)
				level1List.add(mNodes);

			if (mNodes.level.intValue() == 2)
				level2List.add(mNodes);
		}

		// Group replies by their parent comment
		for (int n = 0; n < level1List.size(); n++) {
			// Within each group, replies keep their sorted order.
			ArrayList<Comment> rowsLevel2 = new ArrayList<Comment>();

			for (int k = 0; k < level2List.size(); k++) {
				if (level1List.get(n).id.intValue() == level2List.get(k).parentId.intValue())
					rowsLevel2.add(level2List.get(k));

				level1List.get(n).childSize = rowsLevel2.size();
			}

			if (rowsLevel2.size() > 0)
				rowsLevel2Object.put(level1List.get(n).id, rowsLevel2);
		}

		// Insert each group of replies right after its parent
		for (Map.Entry m : rowsLevel2Object.entrySet()) {

			// Inserting a group shifts the rows after it, but each group is located by its
			// parent's id, so the order of the map walk does not change the result.
			for (int k = 0; k < level1List.size(); k++) {
				if (m.getKey() == level1List.get(k).id) {
					level1List.addAll(k + 1, (ArrayList<Comment>) m.getValue());
					break;
				}
			}

		}

		// Positions are set only after all inserts, so they match the final row indexes.
		for (int n = 0; n < level1List.size(); n++)
			level1List.get(n).position = n;

		return level1List;
	}

	public class ViewHolder extends MainBaseFragment.ViewHolder {

		@BindView(R.id.root) ViewGroup root;
		@BindView(R.id.listComments) RecyclerView listComments;
		@BindView(R.id.answerName) TextView answerName;
		@BindView(R.id.answerWrap) ViewGroup answerWrap;
		@BindView(R.id.commentsAdd) ImageButton commentsAdd;
		@BindView(R.id.commentsInput) AppCompatEditText commentsInput;
		
		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);						
		}
		
        
        @OnTextChanged(R.id.commentsInput)
        void onTextChanged(CharSequence text) {
        	        		        	
            // The send icon turns active only at three or more characters, the same threshold that
            // onSend enforces.
            if (text.length() <= 2)
            	commentsAdd.setImageResource(R.drawable.ic_add_comment_inactive);
            else
            	commentsAdd.setImageResource(R.drawable.ic_add_comment_active);
        }

		@OnClick(R.id.commentsAdd)
		void onSend() {		
			
			// Text of two characters or fewer is not sent.
			if (commentsInput.getText() == null || commentsInput.getText().toString().length() <= 2)
				return;
			
			NewCommentRequest data = new NewCommentRequest();
			
			data.content = commentsInput.getText().toString();
			data.entityId = newsArticleIdId;
			// When no reply target is chosen, this sends a null parentId.
			data.parentId = selectParentId;							
			
			MaterialRemoteRepository.getInstance().newComment(data, this::updateList);
			// The input and the reply target are reset straight away, before the server answers;
			// the list refreshes later through updateList.
			commentsInput.setText("");
			onAnswerCancel();
			MUiUtils.hideKeyboard(FragmentNewsComments.this.getActivity());
		}
		
		private void updateList(NewCommentContentResponse data) {

			// Without a response body the list still reloads, only without scrolling to the new
			// comment.
			if (data != null)
				myNewCommentId = data.getId();

			loadCommentsList();
		}

		@OnClick(R.id.answerCancel)
		void onAnswerCancel() {
			answerName.setText("");
			answerWrap.setVisibility(View.GONE);
			selectParentId = null;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the pending load once the views are destroyed, because onNewsLoaded uses
		// bholder.
		ApiUtils.cancelCall(commentsCall);
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(View view) {
		return new ViewHolder(view);
	}
	
	@Override
	public boolean handleBackPressed() {
		leavingScreen();
		return super.handleBackPressed();
	}
	
	private void leavingScreen() {
		Bundle bundle = new Bundle();
		// The count includes replies, since collections holds every row shown.
		bundle.putInt("arg_comments_count", collections.size());	
		sendBundle(bundle, false);
	}
	
}
