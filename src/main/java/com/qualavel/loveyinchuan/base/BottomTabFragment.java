/*
 * Hosts a bottom radio-button bar that swaps four child fragments inside fl_content, hiding and
 * showing them rather than recreating them. initView adds the home fragment as the first current
 * fragment and only then attaches the check listener. Each later check change creates the matching
 * fragment on first use and hands it to switchFragment. currentFragment is the state every switch
 * method reads and replaces. Tab text colours are recomputed from each button's checked state
 * after every change, and the status bar mode flips when moving between the home/my group and the
 * other tabs.
 */
package com.qualavel.loveyinchuan.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.fragment.HomeFragment;
import com.qualavel.loveyinchuan.message.view.MessageFragment;
import com.qualavel.loveyinchuan.my.view.fragment.MyFragment;
import com.qualavel.loveyinchuan.news.view.NewFragment;
import com.qualavel.loveyinchuan.take_picture.view.TakePictureFragment;
import com.jaeger.library.StatusBarUtil;

public class BottomTabFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_discover)
    RadioButton rbDiscover;
    @BindView(R.id.rb_server)
    RadioButton rbServer;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_radiogroup)
    RadioGroup rgRadiogroup;

    /**
     * Created on first need; initView and the rb_home case reuse any existing instance, so it is
     * added to the container only once.
     */
    public HomeFragment homeFragment;
    boolean type = false;


    /**
     * The fragment now shown in fl_content; switch methods hide it and compare against it by
     * reference, so choosing the tab already shown does nothing.
     */
    private Fragment currentFragment;
    /**
     * Each method that uses this begins a new transaction before use, because a committed
     * FragmentTransaction cannot be reused.
     */
    private FragmentTransaction transaction;
    /**
     * Null until its tab is first checked, then kept so the same instance is shown again.
     */
    private NewFragment newFragment;
    private TakePictureFragment takePictureFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    /**
     * Replaced in initView by the "jump_posotion" argument, so the default of 1 only holds before
     * initView runs.
     */
    int initPosition = 1;

    /**
     * Stores the start position under "jump_posotion", the exact key initView reads back; for
     * example newInstance(2) leaves initPosition at 2 after initView.
     */
    public static BottomTabFragment newInstance(int jump_posotion) {
        Bundle bundle = new Bundle();
        BottomTabFragment fragment = new BottomTabFragment();
        bundle.putInt("jump_posotion", jump_posotion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_tab;
    }

    @Override
    protected void initView() {
        transaction = getFragmentManager().beginTransaction();
        // Home is checked before the listener is attached, so this first selection does not reach
        // onCheckedChanged and setTabState only colours it as selected.
        rbHome.setChecked(true);
        rbServer.setChecked(false);
        rbDiscover.setChecked(false);
        rbMy.setChecked(false);
        setTabState();
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(getString(R.string.tab_home));
        }
        // This must run before any switch, because switchFragment hides whatever currentFragment
        // holds.
        setDefaultFragment(homeFragment);
        rgRadiogroup.setOnCheckedChangeListener(this);

        // Requires creation through newInstance, which is what sets the arguments bundle.
        initPosition = getArguments().getInt("jump_posotion");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance(getString(R.string.tab_home));
                }
                switchFragment(homeFragment);
                break;
            case R.id.rb_discover://拍照记录
                if (takePictureFragment == null) {
                    takePictureFragment = new TakePictureFragment();
                }
                switchFragment(takePictureFragment);
                break;
            case R.id.rb_server:
                if (newFragment == null) {
                    newFragment = new NewFragment();
                }
                switchFragment(newFragment);
                break;
            case R.id.rb_my:

                if (myFragment == null) {
                    myFragment = MyFragment.newInstance(getString(R.string.tab_my));
                }

                switchFragment(myFragment);
        }
        setTabState();
        transaction.commit();
    }

    /**
     * Maps an index to a button: 1 to rb_server, 2 to rb_discover, 3 to rb_my, and any other
     * value, 0 included, to rb_home. performClick goes through the RadioGroup, so onCheckedChanged
     * does the swap. Clicking a button that is already checked leaves it checked and fires no
     * change.
     */
    public void switchTab(int index) {
        int resId = R.id.rb_home;
        switch (index) {
            case 1:
                resId = R.id.rb_server;
                break;
            case 2:
                resId = R.id.rb_discover;
                break;
            case 3:
                resId = R.id.rb_my;
                break;
        }
        rgRadiogroup.findViewById(resId).performClick();
    }

    /**
     * Runs after every change because the RadioGroup unchecks the previous button. Each helper
     * reads only its own button, so their order does not matter.
     */
    private void setTabState() {
        setHomeState();
        setApparatusState();
        setShoppingState();
        setMyState();
    }


    private void setHomeState() {
        if (rbHome.isChecked()) {
            rbHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));

        } else {
            rbHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }


    private void setApparatusState() {
        if (rbDiscover.isChecked()) {
            rbDiscover.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbDiscover.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }

    private void setShoppingState() {
        if (rbServer.isChecked()) {
            rbServer.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbServer.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }

    private void setMyState() {
        if (rbMy.isChecked()) {
            rbMy.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbMy.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }


    /**
     * Uses add rather than show, so it must be called once for the container; it also sets
     * currentFragment.
     */
    private void setDefaultFragment(Fragment fragment) {
        transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, fragment).commit();
        currentFragment = fragment;
    }

    /**
     * Adds the target on first use, otherwise shows it, and commits with commit(). That call
     * throws once the host state is saved, which is where switchFragmentState differs. Example:
     * going from home to NewFragment gives from=1 and to=0, so light mode is set; going from home
     * to my gives 1 and 1, so the mode is left as it is.
     */
    public void switchFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            transaction = getFragmentManager().beginTransaction();

            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_content, targetFragment).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }


            if (currentFragment != null) {
                // Uses an exact class comparison, so only HomeFragment and MyFragment themselves
                // count as the dark-mode group.
                Class clz = currentFragment.getClass();
                int from = 0;
                if (clz == HomeFragment.class || clz == MyFragment.class) {
                    from = 1;
                }

                clz = targetFragment.getClass();
                int to = 0;
                if (clz == HomeFragment.class || clz == MyFragment.class) {
                    to = 1;
                }

                if (from != to && mActivity != null) {
                    if (to != 0) {
                        StatusBarUtil.setDarkMode(mActivity);
                    } else {
                        StatusBarUtil.setLightMode(mActivity);
                    }
                }
            }

            currentFragment = targetFragment;
        }
    }


    /**
     * Does the same hide/show swap without touching the status bar. It uses
     * commitAllowingStateLoss, so it can run after the host has saved its state.
     */
    public void switchFragmentState(Fragment fragment) {
        transaction = getFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_content, fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    /**
     * replace removes every fragment in fl_content, including the cached tabs. A later switch
     * therefore fails the isAdded check and adds them again.
     */
    public void repleaceFragment(Fragment fragment) {
        // Opens a fresh transaction for the replacement and tracks the new fragment as current.
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
        currentFragment = fragment;
    }
}
