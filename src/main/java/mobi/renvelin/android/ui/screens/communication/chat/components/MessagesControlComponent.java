/*
 * Keeps a bounded, sliding window of chat messages behind a reverse-layout RecyclerView, in step
 * with the repository and with live transport events. attach sets up the layout manager, adapter,
 * row spacing and scroll listener. It then subscribes a MessageReceiver to the MESSAGE transport
 * for the chat and loads a first batch into items (the shown window) and initialPage (the latest
 * page). Scrolling feeds invalidate, which compares visible positions with limits and pages
 * messages in through one scrollAsyncWorker; addMessages reports the growth, and the trimming of
 * the other end, to the adapter. Transport events are posted to a Handler and applied by
 * internalNotify, which keeps both lists aligned.
 */
package mobi.renvelin.android.ui.screens.communication.chat.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.TimeUtils;
import beta.framework.android.util.async.AsyncWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.collections.ParallaxList;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.repository.ChatsSPManager;
import mobi.renvelin.android.repository.Repository;
import mobi.renvelin.android.repository.dataupdaters.MessagesUpdater;
import mobi.renvelin.android.transport.TransportChannelName;
import mobi.renvelin.android.transport.TransportChannelWrapper;
import mobi.renvelin.android.transport.TransportLink;
import mobi.renvelin.android.ui.screens.communication.chat.adapters.ChatMessagesAdapter;
import mobi.renvelin.android.utils.RecyclerUtils;
import mobi.renvelin.android.utils.SPManager;

/**
 * LinearLayout.VERTICAL, reverseLayout = true
 */
public class MessagesControlComponent {

    private static final String TAG = MessagesControlComponent.class.getSimpleName();

    /**
     * Capacity of initialPage and the count asked of getLatestMessages on the first load.
     */
    private static final int START_PAGE_SIZE = 20;

    /**
     * With the defaults the window holds 50 × 5 = 250 messages.
     */
    private static final int DEFAULT_PAGE_SIZE = 50;
    private static final int DEFAULT_PAGES_COUNT = 5;

    /**
     * Top spacing between neighbouring rows of the same day: the same-sender value when both rows
     * share a sender id, the other one otherwise.
     */
    protected int sameSenderItemsOffset;
    protected int difSenderItemsOffset;

    /**
     * Spacing used at a day boundary and at both ends of the list.
     */
    protected int dateOffset;

    private String complexChatId;

    private RecyclerView recyclerView;
    private ChatMessagesAdapter adapter;

    private Context context;

    /**
     * The rows the adapter shows, capped at maxSize; index 0 is adapter position 0, the bottom row
     * of the reversed layout.
     */
    private final ParallaxList<ChatMessage> items;
    /**
     * The latest messages, capped at START_PAGE_SIZE, kept apart from items so new_added can
     * rebuild the window from them.
     */
    private final ParallaxList<ChatMessage> initialPage;

    private ArrayList<ArrayList<ChatMessage>> pages = new ArrayList<>();

    private int pagesCount;
    private int pageSize;

    /**
     * pageSize × pagesCount, the capacity of items; addMessages uses it to work out how many rows
     * drop off the other end.
     */
    private int maxSize;

    /**
     * True from the start of getInitialData until its callback runs; while set, getData ignores
     * scroll-driven requests.
     */
    private boolean isUpdating;
    private boolean isAlive;
    /**
     * Guards against a second request in the same direction; both flags are reset by
     * cancelScrollWorker.
     */
    private boolean isGettingPast;
    private boolean isGettingNext;

    /**
     * [0] is set once a getNext page comes back short, [1] once a getPast page does; either stops
     * further requests in that direction.
     */
    private boolean[] dataGot = new boolean[]{false, false};

    private MessageReceiver messagesReceiver;

    private Resources resources;

    private AsyncWorker<ArrayList<List<ChatMessage>>> initialAsyncWorker;
    private AsyncWorker<List<ChatMessage>> scrollAsyncWorker;

    /**
     * viewPort is filled by RecyclerUtils.updateFirstLastVisible; limits holds the thresholds it
     * is compared against in ensureNextLimit and ensurePrevLimit.
     */
    private int[] viewPort;
    private int[] limits;
    private float limitMultiplyer;

    private Repository repository;
    private MessagesUpdater messagesUpdater;

    private TransportChannelWrapper transportChannelWrapper;
    private TransportLink transport;

    private SeenComponent seenComponent;

    private long myId;

    /**
     * Scroller that lines the target row up with the start edge; scrollToPosition uses it.
     */
    private RecyclerView.SmoothScroller smoothScrollerSnapStart;

    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.OnScrollListener scrollListener;

    public MessagesControlComponent(Context context, int pagesCount, int pageSize) {
        this.context = context;
        this.pagesCount = pagesCount;
        this.pageSize = pageSize;

        // Example: pagesCount 5 gives 4/5 = 0.8, so limits become about a fifth and four fifths of
        // items.size(); zero or fewer pages gives 0 and avoids a division by zero.
        maxSize = pageSize * pagesCount;
        limitMultiplyer = pagesCount <= 0 ? 0 : (float) (pagesCount - 1) / pagesCount;

        limits = new int[]{0, 0};
        viewPort = new int[]{0, 0};

        items = new ParallaxList<>(maxSize);
        initialPage = new ParallaxList<>(START_PAGE_SIZE);

        resources = context.getResources();

        pages.add(new ArrayList<>());
        pages.add(new ArrayList<>());

        sameSenderItemsOffset = (int) resources.getDimension(R.dimen.margin_4);
        difSenderItemsOffset = (int) resources.getDimension(R.dimen.margin_16);

        dateOffset = (int) resources.getDimension(R.dimen.margin_8);

        repository = Repository.get();

        messagesUpdater = AppLoader.getDataUpdater().getMessagesUpdater();
        transportChannelWrapper = AppLoader.getTransportChannelWrapper();
        transport = transportChannelWrapper.getTransport(TransportChannelName.MESSAGE);
        // The MESSAGE transport is reached through the application-wide wrapper, so its
        // subscribers are cleared before this component adds its own.
        transport.clearSubscribers();

        smoothScrollerSnapStart = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
    }

    public MessagesControlComponent(Context context) {
        this(context, DEFAULT_PAGES_COUNT, DEFAULT_PAGE_SIZE);
    }

    public void attach(RecyclerView recyclerView, ChatMessagesAdapter adapter, String complexChatId) {
        // Clears both lists and drops any previous receiver, so a second attach or a reload starts
        // from an empty window.
        onDestroy();

        myId = Repository.get().getUserId();

        this.complexChatId = complexChatId;

        // The chat id is stored before this check, so a later reload with valid views still knows
        // which chat to load.
        if (adapter == null || recyclerView == null) {
            return;
        }

        // reverseLayout = true puts position 0, the newest message, at the bottom.
        WrapContentLinearLayoutManager messagesLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);

        recyclerView.setLayoutManager(messagesLayoutManager);

        this.recyclerView = recyclerView;

        // Must exist before update(), which reads it through updateSeenData.
        seenComponent = new SeenComponent(SPManager.getUser().getProfile().getChatUserId(), complexChatId);
        adapter.setSeenComponent(seenComponent);

        this.adapter = adapter;

        initViews();

        // Set before subscribing so that events delivered from now on are not dropped by
        // internalNotify.
        isAlive = true;

        rebindTransport();

        update();
    }

    public void reload() {
        // Re-runs attach with the stored views and chat id, which clears the window and loads the
        // latest page again.
        attach(recyclerView, adapter, complexChatId);
    }

    private void update() {
        updateSeenData();

        // Puts the adapter into its updating state; the getInitialData callback leaves it when the
        // data arrives.
        adapter.setUpdating(true);
        messagesUpdater.seenMessages(complexChatId);
        getInitialData();
    }

    private void getInitialData() {
        // Both workers are cancelled so a late page from an older request cannot land in the
        // freshly cleared lists.
        cancelWorker(initialAsyncWorker);

        cancelScrollWorker();

        isUpdating = true;

        // The callback gets two lists: the first fills items, the second fills initialPage; both
        // end flags are reset because the window is new.
        initialAsyncWorker = repository.getLatestMessages(complexChatId, START_PAGE_SIZE, list -> {
            items.clear();
            initialPage.clear();
            dataGot[0] = false;
            dataGot[1] = false;
            items.addAll(list.get(0));
            initialPage.addAll(list.get(1));

            // Limits follow the new size; until this runs they stay at their old values.
            updateLimits();

            // If the adapter was still in its updating state, leaving it is the refresh; otherwise
            // the whole list is redrawn.
            if (adapter.isUpdating()) {
                adapter.setUpdating(false);
            } else {
                adapter.notifyDataSetChanged();
            }

            initialAsyncWorker = null;
            isUpdating = false;
            // Asked only after the local page is shown, so the result arrives as transport events
            // on a populated list.
            messagesUpdater.updateChatMessages(complexChatId);
        });
    }


    private void startSmoothScrollToPosition(int pos, RecyclerView.SmoothScroller smoothScroller) {
        smoothScroller.setTargetPosition(pos);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    private void initViews() {
        recyclerView.setAdapter(adapter);

        if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);

        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets depend on the next row (position + 1), which in reverse layout is the
                // older message drawn above this one.
                int position = parent.getChildAdapterPosition(view);

                // Positions outside the adapter's message count get no offset; items is read by
                // the same index, so its size is expected to match that count.
                if (position < 0 || position >= adapter.mGetItemCount()) return;

                // The bottom-most row gets extra space below it.
                if (position == 0) outRect.bottom = dateOffset;

                int nextPos = position + 1;

                // The top-most row has no older neighbour, so it gets the date spacing.
                if (nextPos == adapter.mGetItemCount()) {
                    outRect.top = dateOffset;
                    return;
                }

                ChatMessage message = items.get(position);
                ChatMessage nextMessage = items.get(nextPos);

                // A day change between this row and the older one takes the date spacing.
                if (!TimeUtils.checkIfSameDay(message.getDateMillis(), nextMessage.getDateMillis())) {
                    outRect.top = dateOffset;
                    return;
                }

                boolean sameSender = message.getSenderId() == nextMessage.getSenderId();

                if (sameSender)
                    outRect.top = sameSenderItemsOffset;
                else
                    outRect.top = difSenderItemsOffset;
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the vertical delta matters; its sign picks which end of the window is
                // checked.
                invalidate(dy);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }


    private void invalidate(int direction) {
        // Nothing to page against before the first load fills items.
        if (items.size() == 0) {
            return;
        }

        ensureViewPort();

        // Positive dy checks the low end of the window and may fetch "next" rows for the start;
        // negative dy checks the high end and may fetch "past" rows to append.
        if (direction > 0) {
            ensureNextLimit();
        } else if (direction < 0) {
            ensurePrevLimit();
        }

        // The remaining step only runs once the past has been fully loaded.
        if (!dataGot[1]) {
            return;
        }

        boolean isInTheEnd = RecyclerUtils.isInTheEnd(((LinearLayoutManager) recyclerView.getLayoutManager()));

        if (isInTheEnd) {
            loadPrev();
        }
    }

    private void updateLimits() {
        // Example with defaults and 100 items: limits[1] = 100 × 0.8 = 80, and limits[0] is about
        // 20 (float rounding may give 19).
        limits[0] = (int) (items.size() * (1 - limitMultiplyer));
        limits[1] = (int) (items.size() * limitMultiplyer);
    }

    private void ensureViewPort() {
        RecyclerUtils.updateFirstLastVisible(recyclerView, viewPort);
    }

    private void ensurePrevLimit() {
        // Example: with 100 items, once viewPort[1] reaches 80, a past page is requested.
        if (viewPort[1] >= limits[1]) {
            getData(true);
        }
    }

    private void ensureNextLimit() {
        // Example: with 100 items, once viewPort[0] is 20 or less, a next page is requested.
        if (viewPort[0] <= limits[0]) {
            getData(false);
        }
    }

    public void onDestroyView() {
        // Cleared first so events still queued on the handler are ignored by internalNotify.
        isAlive = false;
        cancelScrollWorker();
        cancelWorker(initialAsyncWorker);
        initialAsyncWorker = null;
        onDestroy();
        if (adapter != null && recyclerView != null)
            adapter.unbindAll(recyclerView);
    }

    /**
     * Resetting both flags here lets a new request in either direction start right after any
     * cancel or after a page lands.
     */
    private void cancelScrollWorker() {
        cancelWorker(scrollAsyncWorker);
        scrollAsyncWorker = null;
        isGettingPast = false;
        isGettingNext = false;
    }

    private void cancelWorker(AsyncWorker asyncWorker) {
        if (asyncWorker != null) {
            asyncWorker.cancel();
        }
    }

    /**
     * Clears the lists without notifying the adapter; callers that keep showing the list reload or
     * redraw afterwards.
     */
    public void onDestroy() {
        items.clear();
        initialPage.clear();
        if (messagesReceiver != null) {
            messagesReceiver.stop();
            messagesReceiver = null;
        }
        transport.clearSubscribers();
    }

    private void rebindTransport() {
        // Only one receiver per attach; onDestroy nulls it so the next attach subscribes again.
        if (messagesReceiver == null) {
            messagesReceiver = new MessageReceiver();
            transport.addSubscriber(complexChatId, messagesReceiver);
        }
    }

    public void sendMessage(ChatMessage cm) {
        messagesUpdater.sendMessage(cm);
    }

    public ParallaxList<ChatMessage> getItems() {
        return items;
    }

    private void getData(boolean past) {
        // No paging while the initial load is in flight; its callback replaces items anyway.
        if (isUpdating) {
            return;
        }

        if (past) {
            getPast();
        } else {
            getNext();
        }
    }

    public void getPast() {
        // Stops once a short past page showed nothing older remains.
        if (dataGot[1]) return;

        if (isGettingPast) return;

        cancelScrollWorker();

        isGettingPast = true;

        // The last row is the far end of the window; an empty window passes 0.
        long date = items.isEmpty() ? 0 : items.get(items.size() - 1).getDateMillis();

        // The ids already held are passed along as a list to skip.
        Long[] notSeen = notInQuery(items.getKeys());

        scrollAsyncWorker = repository.getChatMessages(complexChatId, notSeen, date, pageSize, true, messages -> {
            // A page shorter than pageSize means the past is exhausted, e.g. 12 rows for a
            // pageSize of 50.
            if (messages.size() < pageSize) {
                dataGot[1] = true;
                loadPrev();
            }

            // Appending may trim rows from the start, so "next" rows may exist again.
            if (!messages.isEmpty())
                dataGot[0] = false;

            addMessages(messages, false);

            // Clears the worker and the in-flight flags once the rows are added.
            cancelScrollWorker();

            afterGetMessages();
        });
    }

    public void getNext() {
        if (dataGot[0]) return;

        if (isGettingNext) return;

        cancelScrollWorker();

        isGettingNext = true;

        // The first row is the edge on this side.
        long date = items.isEmpty() ? 0 : items.get(0).getDateMillis();

        Long[] notSeen = notInQuery(items.getKeys());

        scrollAsyncWorker = repository.getChatMessages(complexChatId, notSeen, date, pageSize, false, messages -> {
            if (messages.size() < pageSize) {
                dataGot[0] = true;
            }

            // Prepending may trim rows from the far end, so more past may be loadable again.
            if (!messages.isEmpty())
                dataGot[1] = false;

            addMessages(messages, true);

            cancelScrollWorker();

            afterGetMessages();
        });
    }

    /**
     * Worked example with maxSize 250, 230 rows and 50 new ones: needDelete = 30. Prepending
     * reports positions 200–229 removed, then 0–49 inserted. Appending reports 0–29 removed, then
     * 50 inserted at 200, and changes 199. That row's top offset depends on its new older
     * neighbour. The notifications assume the list drops needDelete rows from the opposite end.
     */
    private synchronized void addMessages(List<ChatMessage> messages, boolean insertToStart) {
        if (messages.isEmpty()) return;

        int messagesSize = messages.size();
        int itemsSize = items.size();

        int needDelete = messagesSize + itemsSize - maxSize;

        if (insertToStart) {
            items.addAll(0, messages);
        } else {
            items.addAll(messages);
        }

        updateLimits();

        // Any exception thrown while notifying the adapter is swallowed, so an inconsistent range
        // leaves the list as it is rather than crashing.
        try {
            if (needDelete > 0) {
                if (insertToStart) {
                    adapter.notifyItemRangeRemoved(itemsSize - needDelete, needDelete);
                    adapter.notifyItemRangeInserted(0, messagesSize);
                } else {
                    adapter.notifyItemRangeRemoved(0, needDelete);
                    adapter.notifyItemRangeInserted(itemsSize - needDelete, messagesSize);
                    adapter.notifyItemChanged(itemsSize - needDelete - 1);
                }
            } else {
                if (insertToStart) {
                    adapter.notifyItemRangeInserted(0, messagesSize);
                } else {
                    adapter.notifyItemRangeInserted(itemsSize, messagesSize);
                    adapter.notifyItemChanged(itemsSize - 1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void afterGetMessages() {
    }

    private void loadPrev() {
    }

    /**
     * Each key is cast to Long, so a key of another type throws ClassCastException here.
     */
    private Long[] notInQuery(Set<Object> items) {
        Long[] res = new Long[items.size()];

        int i = 0;

        for (Object id : items) {
            res[i] = (Long) id;
            i++;
        }

        return res;
    }

    /**
     * Negative positions are ignored.
     */
    private void scrollToPosition(int position) {
        if (position < 0)
            return;

        startSmoothScrollToPosition(position, smoothScrollerSnapStart);
    }


    /**
     * With isMoveOnly the visible holder is rebound in place through bind(pos); only a row without
     * an attached holder falls back to notifyItemChanged.
     */
    private void notifyItemChanged(int pos, boolean isMoveOnly) {
        if (isMoveOnly) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);

            if (holder != null) {
                ((RecyclerViewAdapterWithLoader.ViewHolder) holder).bind(pos);
            } else {
                adapter.notifyItemChanged(pos);
            }
        } else {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Returns the first index whose message the new one compares greater than or equal to; 0 for
     * an empty list and -1 when it belongs after every row.
     */
    private int findPosForInsert(ChatMessage item, List<ChatMessage> items) {
        if (items.isEmpty()) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            ChatMessage current = items.get(i);

            if (item.compareTo(current) >= 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only scrolls back to the newest row when the list is already at its start, so a reader
     * scrolled away is not moved.
     */
    private void trimToStart() {
        boolean isInTheStart = RecyclerUtils.isInTheStart(((LinearLayoutManager) recyclerView.getLayoutManager()));

        if (!isInTheStart) return;

        recyclerView.smoothScrollToPosition(0);
    }

    private void remove(ChatMessage item) {
        // remove returns the row's index or -1; initialPage is updated either way, but only a
        // found row is reported to the adapter.
        int pos = this.items.remove(item);

        this.initialPage.remove(item);

        if (pos == - 1 ) return;

        adapter.notifyItemRemoved(pos);
    }


    /**
     * True when the window begins with the latest message, i.e. both lists share a first id; two
     * empty lists also count as aligned.
     */
    private boolean compareArraysFirstElement() {
        if (items.size() == 0 && initialPage.size() == 0) return true;

        if (items.size() < 1 || initialPage.size() < 1) return false;

        return items.get(0).getId() == initialPage.get(0).getId();
    }


    /**
     * The returned flag is used by chat_seen_update to decide whether to redraw.
     */
    private boolean updateSeenData() {
        return seenComponent.update(ChatsSPManager.getLastSeen(complexChatId));
    }


    /**
     * Static, holding only the receiver, so it does not keep a reference to the outer component by
     * itself.
     */
    private static class MsgHandler extends Handler {

        private final MessageReceiver msgReceiver;

        MsgHandler(MessageReceiver msgReceiver) {
            this.msgReceiver = msgReceiver;
        }

        /**
         * Overrides dispatchMessage itself, so each message is unpacked here instead of going
         * through handleMessage.
         */
        @Override
        public void dispatchMessage(Message msg) {
            MessageReceiver.Task task = (MessageReceiver.Task) msg.obj;

            if (task == null) return;

            // Exceptions from one event are printed and Errors are swallowed, so later events keep
            // being handled.
            try {
                msgReceiver.internalNotify(task.path, task.msg);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
            }
        }
    }

    /**
     * Created in rebindTransport, which runs on attach's thread; its Handler is built there too
     * and runs internalNotify on that thread's Looper.
     */
    private class MessageReceiver extends TransportLink {
        private final MsgHandler msgHandler;

        public MessageReceiver() {
            msgHandler = new MsgHandler(this);
        }

        /**
         * Only wraps and posts, so the transport's calling thread never touches the lists or the
         * adapter.
         */
        @Override
        public synchronized void notify(final String[] path, final Object msg) {
            Message message = new Message();
            message.obj = new Task(path, msg);
            msgHandler.sendMessage(message);
        }


        private void internalNotify(String[] path, Object msg) {
            if (!isAlive) return;

            // path[0] names the action; events without one are dropped.
            if (path == null || path.length < 1 || path[0] == null) return;

            String action = path[0];

            // A cleared chat reloads everything through attach.
            if (GeneralUtils.compareStrings(action, "chat_cleared")) {
                reload();
                return;
            }

            // New messages only mark the chat as seen; rows themselves arrive as separate added or
            // new_added events.
            if (GeneralUtils.compareStrings(action, "new_messages")) {
                messagesUpdater.seenMessages(complexChatId);
                return;
            }

            if (GeneralUtils.compareStrings(action, "chat_seen_update")) {
                if (updateSeenData())
                    adapter.notifyDataSetChanged();
                return;
            }

            // Every action below expects a ChatMessage payload with a positive key.
            ChatMessage msgData = (ChatMessage) msg;

            if (msgData.getKey() <= 0) return;

            boolean isNotSeen = false;

            switch (path[0]) {

                // Skipped while a "next" page is loading; otherwise it reopens the past and
                // fetches it.
                case "added_prev": {
                    if (isGettingNext) {
                        return;
                    }

                    dataGot[1] = false;

                    getPast();

                    break;
                }

                case "added": {
                    // A deleted message without a message id is not shown.
                    if (msgData.getMessageId() == null && msgData.isDeleted()) return;

                    // Computed before initialPage changes, since the insert below can move its
                    // first element.
                    boolean updateFirst = compareArraysFirstElement();

                    int posInitial = findPosForInsert(msgData, initialPage);

                    if (posInitial > -1) {
                        initialPage.add(posInitial, msgData);
                    } else {
                        // A message older than the whole page is appended only while capacity
                        // remains.
                        if (initialPage.size() < initialPage.getMaxSize()) {
                            initialPage.add(msgData);
                        }
                    }

                    // New head of an aligned window: it goes to position 0 in items as well, and
                    // the list follows only if it was at the start.
                    if (updateFirst && posInitial == 0) {
                        items.add(0, msgData);
                        adapter.notifyItemInserted(0);
                        trimToStart();
                        return;
                    }

                    int posItems = findPosForInsert(msgData, items);

                    if (posItems > -1) {
                        items.add(posItems, msgData);
                        adapter.notifyItemInserted(posItems);
                        return;
                    } else {
                        // Older than every row: appended at the end only while items is under
                        // maxSize, else it is left for paging to fetch.
                        int pos = items.size();

                        if (pos < items.getMaxSize()) {
                            items.add(msgData);
                            adapter.notifyItemInserted(pos);
                        }
                    }

                    break;
                }

                // The same alignment test as above decides between a cheap insert and rebuilding
                // the window.
                case "new_added": {
                    boolean updateFirst = compareArraysFirstElement();

                    initialPage.add(0, msgData);

                    if (updateFirst) {
                        items.add(0, msgData);
                        adapter.notifyItemInserted(0);
                        recyclerView.scrollToPosition(0);
                    } else {
                        // The window was scrolled into older history; it is replaced with the
                        // latest page, and the past is reopened because only that page is held
                        // now.
                        items.clear();
                        items.addAll(initialPage);
                        adapter.notifyDataSetChanged();
                        dataGot[1] = false;
                    }

                    break;
                }

                case "removed": {
                    remove(msgData);
                    break;
                }

                case "soft_updated": {
                    isNotSeen = true;
                }
                // falls through: a soft update is handled like an update, rebinding the holder in place
                case "updated": {

                    // A deleted message without a message id is taken out instead of updated.
                    if (msgData.getMessageId() == null && msgData.isDeleted()) {
                        remove(msgData);
                        return;
                    }

                    // null means the message is not held; one element is its unchanged index; two
                    // are the old and the new index.
                    int newPos[] = items.update(msgData);
                    initialPage.update(msgData);

                    if (newPos == null) return;

                    // Example: {3} with 10 rows refreshes row 3; a soft update rebinds it in
                    // place.
                    if (newPos.length == 1 && newPos[0] < items.size() && newPos[0] >= 0) {
                        notifyItemChanged(newPos[0], isNotSeen);
                        return;
                    }

                    if (newPos[0] == -1) return;

                    // Either index outside items means the row moved out of the window, so nothing
                    // is reported.
                    if (newPos[0] >= items.size() || newPos[1] >= items.size()) return;

                    if (newPos[0] == newPos[1]) {
                        notifyItemChanged(newPos[0], isNotSeen);
                        return;
                    }

                    if (newPos[1] == -1) return;

                    // Example: {5, 2} reports a move from 5 to 2, then refreshes row 2 so it binds
                    // the new content.
                    adapter.notifyItemMoved(newPos[0], newPos[1]);
                    adapter.notifyItemChanged(newPos[1]);
                    break;
                }

            }

            // Reached only by actions that did not return early.
            updateLimits();
        }

        private void stop() {
        }

        /**
         * Carries the path and payload from notify to the handler.
         */
        private class Task {
            private String[] path;
            private Object msg;

            public Task(String[] path, Object msg) {
                this.path = path;
                this.msg = msg;
            }
        }

    }

    /**
     * Layout manager that the component installs in attach, with reverse layout turned on.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 25f;

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException during layout is logged and that layout pass is skipped
            // instead of crashing.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            }
        }

        /**
         * Used when RecyclerView.smoothScrollToPosition is called, as in trimToStart;
         * scrollToPosition starts its own scroller instead.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi, 25 / 480 ≈ 0.052, so 1000 px takes about
                    // 52 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

}
