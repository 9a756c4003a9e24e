package com.qualavel.loveyinchuan.message.view;

import android.annotation.SuppressLint;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.vm.SessionViewModel;
import com.qualavel.loveyinchuan.utils.DateUtil;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.ConnectivityLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.qualavel.loveyinchuan.widget.bageview.GooViewListener;
import com.kennyc.view.MultiStateView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页面
 */
@Route(path = "/home/message")
public class MessageActivity extends BaseActivity {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.llLogin)
    View llLogin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<MessageSession> sessions;
    MultiTypeAdapter sessionAdapter;

    private SessionViewModel viewModel;
    /**
     * Set to false on every user change. It is never read in this class.
     */
    private AtomicBoolean needRefresh = new AtomicBoolean(false);
    /**
     * Lets EventBus callbacks start a reload through a LiveData, so the reload runs only while the
     * activity is active.
     */
    private MutableLiveData<Void> refreshLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SessionViewModel.class);
        EventBus.getDefault().register(this);
        // Runs on every login state change. The user is switched before the UI is updated, so the
        // later loads use the new user.
        UserStateLiveData.get().observe(this, state -> {
            needRefresh.set(false);
            viewModel.switchUser(this);
            if (!state.login) {
                llLogin.setVisibility(View.VISIBLE);
                multiStateView.setVisibility(View.GONE);
            } else {
                llLogin.setVisibility(View.GONE);
                multiStateView.setVisibility(View.VISIBLE);
                // A new observer is added each time a login state arrives, so repeated logins
                // stack up observers on the session list.
                viewModel.getSessionList().observe(this, list -> {
                    // An empty or null list shows the empty state without clearing sessions, so
                    // the old rows stay in the adapter.
                    if (list == null || list.isEmpty()) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        sessions.clear();
                        sessions.addAll(list);
                        sessionAdapter.notifyDataSetChanged();
                    }
                });
                loadSessions();
            }
        });
        // Reloads when the network reconnects. loadSessions does nothing without a user.
        ConnectivityLiveData.get().observe(this, state -> {
            if (state.connecting) {
                loadSessions();
            }
        });
        refreshLiveData.observe(this, v -> loadSessions());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        setTitle("消息", false);
        // The result is set to OK as soon as the view is built, whatever the user then does.
        setResult(RESULT_OK);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("消息"));
        // sessions must exist before onCreate's observers fire. This relies on initView running
        // from super.onCreate.
        sessions = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sessionAdapter = new MultiTypeAdapter(sessions);
        sessionAdapter.register(MessageSession.class, new SessionBinder(this));
        recyclerView.setAdapter(sessionAdapter);
    }

    private void loadSessions() {
        // A user ID of zero or less means no logged-in user, so no load is started.
        if (UserStateLiveData.get().getUserID() <= 0) return;
        viewModel.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to balance the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btnLogin)
    public void login() {
        Navigator.instance().intoLoginThenHome(1);
    }

    @OnClick(R.id.tvRegister)
    public void register() {
        Navigator.instance().intoRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(MessageSession event) {
        // Posts an empty value. Only the event itself matters, and the reload runs in the
        // refreshLiveData observer.
        refreshLiveData.setValue(null);
    }

    /**
     * Binds one session row. Clicks, long clicks and the drag-to-clear badge all reach the holder
     * through view tags.
     */
    static class SessionBinder extends ItemViewBinder<MessageSession, SessionBinder.SessionHolder> implements View.OnClickListener, View.OnLongClickListener {
        private BaseActivity activity;
        private GooViewListener gooViewListener;

        private SessionBinder(@NonNull BaseActivity activity) {
            this.activity = activity;
            this.gooViewListener = new GooViewListener(activity) {
                @Override
                public void onDisappear(View view) {
                    // The touched badge's parent carries the holder as its tag, so the badge must
                    // stay a direct child of a tagged view.
                    SessionHolder holder = (SessionHolder) ((View) view.getParent()).getTag();
                    SessionBinder.this.readAll(holder);
                }
            };
        }

        /**
         * Hides the badge and sets the count to 0 in memory before the view model is asked to mark
         * the session read.
         */
        private void readAll(@NonNull SessionHolder holder) {
            holder.tvNumber.setVisibility(View.GONE);
            holder.session.unreadCount = 0;
            ViewModelProviders.of(activity).get(SessionViewModel.class).readAll(UserStateLiveData.get().getUserID(), holder.session);
        }

        @NonNull
        @Override
        protected SessionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            SessionHolder holder = new SessionHolder(inflater.inflate(R.layout.item_message_session_list, parent, false));
            holder.clContent.setOnClickListener(this);
            holder.clContent.setOnLongClickListener(this);
            holder.btnDelete.setOnClickListener(this);
            return holder;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        protected void onBindViewHolder(@NonNull SessionHolder holder, @NonNull MessageSession item) {
            // Both clickable views carry the holder so that onClick and onLongClick can get back
            // to the session.
            holder.btnDelete.setTag(holder);
            holder.clContent.setTag(holder);
            holder.session = item;
            GlideUtils.getInstance().loadHead(activity, holder.ivAvatar, item.getIconUrl());
            holder.tvName.setText(item.getName());
            // latestMessage must be non-null for every bound item, or binding throws.
            holder.tvDate.setText(DateUtil.dateOrTime(item.latestMessage.getCreateTime()));
            holder.tvSummary.setText(item.latestMessage.getSummary());
            // The tag holds the unread count that was bound.
            holder.tvNumber.setTag(item.unreadCount);
            // A touch listener is attached only when there is something to clear, so zero-count
            // rows cannot be dragged.
            if (item.unreadCount > 0) {
                holder.tvNumber.setText(String.valueOf(item.unreadCount));
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setOnTouchListener(gooViewListener);
            } else {
                holder.tvNumber.setVisibility(View.GONE);
                holder.tvNumber.setOnTouchListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            SessionHolder holder = (SessionHolder) v.getTag();
            // The delete button closes the swipe menu first, then asks for confirmation. Any other
            // click opens the session and marks it read.
            if (v.getId() == R.id.btnDelete) {
                holder.swipeMenuLayout.smoothClose();
                doDel(holder);
            } else {
                Navigator.instance().intoMessageSession(holder.session);
                readAll(holder);
            }
        }

        private void doDel(@NonNull SessionHolder holder) {
            Context context = holder.itemView.getContext();
            SessionBinder binder = this;
            new AlertDialog.Builder(context)
                    .setTitle("您确定要删除此消息吗？")
                    .setMessage("删除全部消息后自动删除此会话!")
                    .setCancelable(false)
                    .setNegativeButton(context.getResources().getString(R.string.cancel), null)
                    .setPositiveButton("删除", (dialog, which) -> {
                        dialog.dismiss();
                        binder.activity.showDialog(binder.activity);
                        // The LiveData from delAllMessage is observed with the activity as owner.
                        // A null or false result counts as a failure.
                        ViewModelProviders.of(binder.activity).get(SessionViewModel.class).delAllMessage(UserStateLiveData.get().getUserID(), holder.session).observe(binder.activity, aBoolean -> {
                            binder.activity.dismissDialog();
                            if (aBoolean != null && aBoolean) {
                                ToastUtils.showToast("删除成功");
                                // The position is read twice. Both reads must happen before the
                                // adapter learns of the change, or the second one may differ.
                                binder.getAdapter().getItems().remove(holder.getAdapterPosition());
                                binder.getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                            } else {
                                ToastUtils.showToast("删除失败");
                            }
                        });
                    }).show();
        }

        @Override
        public boolean onLongClick(View v) {
            SessionBinder binder = this;
            // The only menu entry leads to the same confirmation as the delete button.
            new AlertDialog.Builder(v.getContext()).setItems(new String[]{"删除该会话"}, (dialog, which) ->
                    binder.doDel((SessionHolder) v.getTag())).create().show();
            return true;
        }

        static class SessionHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivAvatar)
            ImageView ivAvatar;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvSummary)
            TextView tvSummary;
            @BindView(R.id.tvNumber)
            TextView tvNumber;
            @BindView(R.id.btnDelete)
            Button btnDelete;
            @BindView(R.id.clContent)
            View clContent;
            SwipeMenuLayout swipeMenuLayout;
            MessageSession session;

            SessionHolder(View itemView) {
                super(itemView);
                // The item layout's root view must be a SwipeMenuLayout, or this cast throws.
                swipeMenuLayout = (SwipeMenuLayout) itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
