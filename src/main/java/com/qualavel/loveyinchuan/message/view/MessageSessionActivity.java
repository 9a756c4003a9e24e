/*
 * Shows a paged list of messages for one MessageSession, opened through the "/message/session"
 * route. initView injects the session from the intent, builds a MultiTypeAdapter over items and
 * loads page 1. loadMessage appends each page and keeps a single LoadMore row at the end while
 * more pages may exist. onLoadMore, called by LoadMoreBinder, requests the next page. An EventBus
 * event for the same session reloads from page 1, and a new intent for a different session reopens
 * the route and finishes this screen.
 */
package com.qualavel.loveyinchuan.message.view;

import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.vm.MessageViewModel;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.DateUtil;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(extras = 1, path = "/message/session")
public class MessageSessionActivity extends BaseActivity implements LoadMoreBinder.LoadMoreCallback {
    public final static String KEY_SESSION = "session";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * items is the adapter's backing list: Message rows plus at most one trailing loadMore marker.
     * Every change is followed by a matching range notification to the adapter.
     */
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private boolean hasMore;
    /**
     * page is the next page to request. It starts at 1 and advances only after a non-empty result.
     */
    private int page = 1;
    private LoadMoreBinder.LoadMore loadMore = new LoadMoreBinder.LoadMore();

    @Autowired
    MessageSession session;
    int userId;
    private MessageViewModel viewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_session;
    }

    @Override
    protected void initView() {
        // The launching intent must carry the "session" extra, because session.getName() is called
        // on the next line.
        ARouter.getInstance().inject(this);
        setTitle(session.getName(), true);
        setRightView("删除全部", new DeleteAllListener(this));
        userId = CommonUtils.getUserId();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MultiTypeAdapter(items);
        adapter.register(Message.class, new MessageBinder());
        adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        loadMessage();
        //注册到事件总线
        EventBus.getDefault().register(this);
    }

    private void loadMessage() {
        loadMore.loading = true;
        viewModel.getMessageList(userId, session, page).observe(this, (list) -> {
            // A full page is 10 rows, so exactly 10 results means another page may exist. For
            // example, 7 results set hasMore to false and no marker is appended.
            hasMore = list.size() == 10;
            // On a page-1 reload the old rows are cleared first, so the fresh first page replaces
            // them instead of being appended.
            if (page == 1 && !items.isEmpty()) {
                int count = items.size();
                items.clear();
                adapter.notifyItemRangeRemoved(0, count);
            }
            // The old marker is removed before appending, which keeps it after the newest
            // messages.
            int index = items.indexOf(loadMore);
            if (index >= 0) {
                items.remove(index);
                adapter.notifyItemRemoved(index);

            }
            loadMore.loading = false;
            // On an empty result, page is left unchanged and nothing is added. hasMore is already
            // false, so onLoadMore will not request again.
            if (list.isEmpty()) return;
            page++;
            int startIndex = items.size();
            int count = list.size();
            items.addAll(list);
            if (hasMore) {
                items.add(loadMore);
                count++;
            }
            // For example, 10 messages plus the marker and another full page: the marker is
            // removed, startIndex is 10 and count is 11 (10 rows plus the new marker), so rows 10
            // through 20 are announced.
            adapter.notifyItemRangeInserted(startIndex, count);
        });

    }

    //用于session间的跳转
    @Override
    protected void onNewIntent(Intent intent) {
        // Intents without a session are ignored. One carrying the same idCode leaves this screen
        // as it is.
        if (!intent.hasExtra(KEY_SESSION)) return;
        MessageSession ss = intent.getParcelableExtra(KEY_SESSION);
        if (!TextUtils.equals(session.getIdCode(), ss.getIdCode())) {
            // A different session is opened through Navigator, and this screen finishes with no
            // transition animation.
            Navigator.instance().intoMessageSession(ss);
            overridePendingTransition(0, 0);
            finish();
        }

    }


    //接收事件总线通知,刷新消息列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMesssage(MessageSession session) {
        // Events for other sessions are ignored. Resetting page to 1 makes loadMessage's callback
        // clear the current rows before adding the reloaded ones.
        if (TextUtils.equals(this.session.getIdCode(), session.getIdCode())) {
            page = 1;
            loadMessage();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //卸载事件总线
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // A request is already in flight; loadMessage's callback clears the flag.
        if (loadMore.loading) return;
        // With no further pages, the marker row is removed instead of requesting again.
        if (!hasMore) {
            int index = items.indexOf(loadMore);
            if (index >= 0) {
                items.remove(index);
                adapter.notifyItemRemoved(index);
            }
            return;
        }
        loadMessage();
    }

    @Override
    public void onBackPressed() {
        // The screen finishes directly. DeleteAllListener also calls this after a successful
        // delete.
        finish();
    }

    /**
     * Renders one Message per row. The binder is the click listener for every row and reads the
     * Message back from the tag set in onBindViewHolder.
     */
    public static class MessageBinder extends ItemViewBinder<Message, MessageBinder.MessageHolder> implements View.OnClickListener {

        @NonNull
        @Override
        protected MessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            MessageHolder holder = new MessageHolder(inflater.inflate(R.layout.item_message_message_list, parent, false));
            holder.itemView.setOnClickListener(this);
            return holder;
        }

        @Override
        protected void onBindViewHolder(@NonNull MessageHolder holder, @NonNull Message item) {
            holder.itemView.setTag(item);
            holder.tvDate.setText(DateUtil.dateOrTime(item.getCreateTime()));
            holder.tvTitle.setText(item.getTitle());
            // The image is hidden when pictureFlag is 0 or the path is empty. Otherwise it is made
            // visible and loaded through GlideUtils.
            if (item.getPictureFlag() == 0 || TextUtils.isEmpty(item.getPicturePath())) {
                holder.ivImage.setVisibility(View.GONE);
            } else {
                holder.ivImage.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(holder.itemView.getContext(), holder.ivImage, item.getPicturePath());

            }
            // simpleFlag 0 shows the summary along with tvNext and divider. Any other value shows
            // the content, falls back to the summary when the content is empty, and hides both
            // views.
            if (item.getSimpleFlag() == 0) {
                holder.tvSummary.setText(item.getSummary());
                holder.tvNext.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.tvSummary.setText(TextUtils.isEmpty(item.getContent()) ? item.getSummary() : item.getContent());
                holder.tvNext.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            Message message = (Message) view.getTag();
            // Every row whose simpleFlag is not 1 tries to open the detail screen, but only if it
            // has a page path.
            if (message != null && message.getSimpleFlag() != 1) {
                if (TextUtils.isEmpty(message.getPagePath())) {
                    ToastUtils.showToast("全文地址为空");
                    return;
                }
                // Any exception thrown while opening the detail screen is caught and reported by a
                // toast.
                try {
                    Navigator.instance().intoMessageDetial(message);
                } catch (Exception e) {
                    ToastUtils.showToast("数据异常,跳转失败");
                }
            }

        }

        public class MessageHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.ivImage)
            ImageView ivImage;
            @BindView(R.id.tvSummary)
            TextView tvSummary;
            @BindView(R.id.tvNext)
            View tvNext;
            @BindView(R.id.divider)
            View divider;

            MessageHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
