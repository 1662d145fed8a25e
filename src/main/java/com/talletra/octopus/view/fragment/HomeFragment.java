/*
 * Builds the home screen and routes its taps to other activities. In onCreateView it gets a user
 * view model shared through the activity and a home view model scoped to this fragment, inflates
 * the data-bound layout, and wires up search, two fixed shortcut grids, three statistics tabs, a
 * notice ticker, an image banner and a house list. LiveData from the view models drives the UI:
 * notice titles, banners, user info and a housesLoaded signal are observed with the view lifecycle
 * as owner. Tab selection and user-info changes both call loadAccountSummary with the selected tab
 * position. Clicks open other activities through Intents carrying extras such as housesClass,
 * keyword and housesId.
 */
package com.talletra.octopus.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HousesItemRecycleAdapter;
import com.talletra.octopus.databinding.FragmentHomeBinding;
import com.talletra.octopus.model.Banner;
import com.talletra.octopus.model.Notice;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.view.activity.AppGuideActivity;
import com.talletra.octopus.view.activity.AppIntroActivity;
import com.talletra.octopus.view.activity.CollegeActivity;
import com.talletra.octopus.view.activity.CustomerEditActivity;
import com.talletra.octopus.view.activity.HousesDetailActivity;
import com.talletra.octopus.view.activity.HousesListActivity;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MapActivity;
import com.talletra.octopus.view.activity.MyFavoriteActivity;
import com.talletra.octopus.view.activity.NoticeDetailActivity;
import com.talletra.octopus.view.activity.WebViewActivity;
import com.talletra.octopus.vm.HomeFragmentViewModel;
import com.talletra.octopus.vm.UserViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DebugLog;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DateUtil;
import com.bumptech.glide.Glide;

/**
 * Extends an ImmersionBar fragment base class, which calls initImmersionBar to set up the status
 * bar for this screen.
 */
public class HomeFragment extends SimpleImmersionFragment {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance any other
     * component sharing that provider sees; its userInfo field is read directly throughout to
     * decide whether a user is logged in.
     */
    public UserViewModel userViewModel;
    /**
     * Scoped to this fragment; it holds the observable fields the layout binds to and the lists
     * the click handlers index into.
     */
    public HomeFragmentViewModel homeViewModel;

    /**
     * Assigned in onCreateView; onResume, onStop and the helpers dereference it, so they rely on
     * the view having been created first.
     */
    public FragmentHomeBinding binding;

    @Override
    public void initImmersionBar() {
        // Colors the status bar, lets the library switch to dark status-bar icons on light colors
        // using the 0.2f threshold, and fits content below the system bars.
        ImmersionBar.with(this)
                .statusBarColor(2131099876)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    public final View createTabView(String name) {
        // Inflating with a null parent means the root's XML layout params are ignored, which is
        // acceptable because TabLayout sizes its custom views itself.
        View convertView = LayoutInflater.from(getActivity()).inflate(2131492958,null);
        // onTabSelected later looks up this same R.id.tab_title inside the tab's custom view to
        // read the label back.
        AppCompatTextView textView = convertView.findViewById(R.id.tab_title);
        textView.setText(name);
        return convertView;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window decor exists, and the check then skips
        // hiding instead of failing.
        View view = getActivity().getWindow().peekDecorView();
        if(view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both view models are created before the binding so that setVariable below receives a
        // non-null model.
        userViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);

        // Registering them as lifecycle observers lets each view model react to this fragment's
        // lifecycle events on its own.
        getLifecycle().addObserver(userViewModel);
        getLifecycle().addObserver(homeViewModel);

        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, 2131492948, container, false);
        // BR.viewModel is the layout's view-model variable; any other id binds nothing.
        binding.setVariable(BR.viewModel, homeViewModel);
        // Applies the bound variable now rather than on the next frame, so the first draw already
        // shows the model's values.
        binding.executePendingBindings();

        // createFromAsset throws a RuntimeException if the font asset is missing; the font is
        // loaded again each time the view is created and is applied only to firstText.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/FZPSZHJW.TTF");
        binding.firstText.setTypeface(typeface);

        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.searchEditText.setOnEditorActionListener(this::onSearchEditorAction);

        homeViewModel.noticeTitles.observe(getViewLifecycleOwner(), noticeList -> showNotices(noticeList));
        homeViewModel.bannerList.observe(getViewLifecycleOwner(), this::setupBanner);


        // Shortcut menu: image resource and label per entry
        List<Map<String, Object>> menuDataList = new ArrayList<>();
        // The order of these maps is significant: onMenuItemClick switches on the list position,
        // so moving an entry changes which screen its tile opens.
        Map<String, Object> item1 = new HashMap<>();
        item1.put("image", 2131624025);
        item1.put("name", "\u6211\u7684\u6848\u573a");
        menuDataList.add(item1);

        Map<String, Object> item2 = new HashMap<>();
        item2.put("image", 2131624012);
        item2.put("name", "\u5ba2\u6237\u5f55\u5165");
        menuDataList.add(item2);

        Map<String, Object> item3 = new HashMap<>();
        item3.put("image", 2131624010);
        item3.put("name", "\u4e09\u9ede\u6e14\u5b66\u9662");
        menuDataList.add(item3);

        Map<String, Object> item4 = new HashMap<>();
        item4.put("image", 2131624015);
        item4.put("name", "\u4f7f\u7528\u8bf4\u660e");
        menuDataList.add(item4);

        // SimpleAdapter copies each map's "image" and "name" values into the two view ids in the
        // same order; an Integer bound to an ImageView is treated as a drawable resource id.
        SimpleAdapter menuSimpleAdapter = new SimpleAdapter(getContext(), menuDataList, 2131492974, new String[]{"image", "name"}, new int[]{2131296749, 2131296750});
        binding.categoryGridView.setOnItemClickListener(this::onMenuItemClick);
        binding.categoryGridView.setAdapter(menuSimpleAdapter);

        // Quick entrances by property type
        List<Map<String, Object>> quickEntranceList = new ArrayList<>();
        // Eight entries, whose positions 0 to 7 correspond to the cases of the switch in the click
        // listener below.
        Map<String, Object> quickItem1 = new HashMap<>();
        quickItem1.put("image", 2131624022);
        quickItem1.put("name", "\u4f4f\u5b85");
        quickEntranceList.add(quickItem1);

        Map<String, Object> quickItem2 = new HashMap<>();
        quickItem2.put("image", 2131624029);
        quickItem2.put("name", "\u8c6a\u5b85");
        quickEntranceList.add(quickItem2);

        Map<String, Object> quickItem3 = new HashMap<>();
        quickItem3.put("image", 2131624004);
        quickItem3.put("name", "\u516c\u5bd3");
        quickEntranceList.add(quickItem3);

        Map<String, Object> quickItem4 = new HashMap<>();
        quickItem4.put("image", 2131624006);
        quickItem4.put("name", "\u5546\u4e1a");
        quickEntranceList.add(quickItem4);

        Map<String, Object> quickItem5 = new HashMap<>();
        quickItem5.put("image", 2131624009);
        quickItem5.put("name", "\u5730\u53bf");
        quickEntranceList.add(quickItem5);

        Map<String, Object> quickItem6 = new HashMap<>();
        quickItem6.put("image", 2131624008);
        quickItem6.put("name", "\u8f66\u4f4d");
        quickEntranceList.add(quickItem6);

        Map<String, Object> quickItem7 = new HashMap<>();
        quickItem7.put("image", 2131624007);
        quickItem7.put("name", "\u623f\u8d37\u8ba1\u7b97\u5668");
        quickEntranceList.add(quickItem7);

        Map<String, Object> quickItem8 = new HashMap<>();
        quickItem8.put("image", 2131624018);
        quickItem8.put("name", "\u5730\u56fe\u627e\u623f");
        quickEntranceList.add(quickItem8);


        // Same key-to-view scheme as the menu adapter, but using the quick-entrance item layout
        // and its two view ids.
        SimpleAdapter quickEntranceSimpleAdapter = new SimpleAdapter(getContext(), quickEntranceList, 2131492965, new String[]{"image", "name"}, new int[]{2131296603, 2131296604});
        binding.gridView.setAdapter(quickEntranceSimpleAdapter);

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DebugLog.log("-------[\u70b9\u51fb\u5feb\u6377\u5165\u53e3\u7c7b\u578b]-=---"+ quickEntranceList.get(position).get("name"));

                // The housesClass codes do not follow list order: for example, tapping the third
                // tile (position 2) sends housesClass 1, and the fifth (position 4) sends 8.
                // Position 6 opens a web page titled with the same string as that tile's name. The
                // default branch only runs if the list grows beyond eight entries.
                switch (position) {
                    case 0  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 2)); break;
                    case 1  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 3)); break;
                    case 2  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 1)); break;
                    case 3  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 4)); break;
                    case 4  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 8)); break;
                    case 5  : startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("housesClass", 6)); break;
                    case 6  : startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webTitle", "\u623f\u8d37\u8ba1\u7b97\u5668").putExtra("url", "http://www.realty-app.example:8082/loan.html")); break;
                    case 7  : startActivity(new Intent(getActivity(), MapActivity.class)); break;
                    default : {
                        DebugLog.log("Unexpected value: " + position);
                        startActivity(new Intent(getActivity(), HousesListActivity.class));
                    }
                }
            }
        });

        // Each tab uses the custom view from createTabView. The first addTab selects its tab
        // automatically, before any listener is attached, so that selection triggers no callback.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("\u4eca\u65e5")));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("\u672c\u5468")));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("\u672c\u6708")));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Account figures need a user id, so they are loaded only when a user is present;
                // statistics are loaded for every selection.
                if (userViewModel.userInfo != null) {
                    homeViewModel.loadAccountSummary(tab.getPosition(), userViewModel.userInfo.getUserId());
                }
                homeViewModel.loadStatistics(tab.getPosition());

                DebugLog.log("---[\u9009\u4e2d\u7684tab]--" +tab.getCustomView());
                View customView = tab.getCustomView();
                AppCompatTextView tabTitleView =customView.findViewById(R.id.tab_title);
                // The label is read back from the tab's own view, so monthLabel always matches the
                // visible tab text plus the fixed suffix.
                homeViewModel.monthLabel.set( tabTitleView.getText() + "\u6570\u636e");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first tab was already selected silently, so selecting tab 2 here fires onTabSelected
        // with position 2 and starts the initial loads. If userInfo is still null at this point,
        // only statistics load, and showUserInfo fetches the summary later for whichever tab is
        // selected.
        binding.tabLayout.getTabAt(2).select();


        // Observed with the view lifecycle as owner, so the callback goes away with this view and
        // a recreated view registers only its own.
        userViewModel.userInfoLiveData.observe(getViewLifecycleOwner(), this::showUserInfo);
        // The broadcast sent by this button is handled outside this fragment.
        binding.myDataButton.setOnClickListener(this::sendMyDataBroadcast);
        binding.loginHintText.setOnClickListener(this::requireLogin);


        // The list is vertical, with a custom divider drawable replacing the default one in the
        // item decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        Drawable itemDecorationDrawable = ContextCompat.getDrawable(getContext(), 2131230998);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(itemDecorationDrawable);

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter holds homeViewModel.houseList itself, so the view model's changes to that
        // list appear only after the notifyDataSetChanged call below.
        HousesItemRecycleAdapter adapter = new HousesItemRecycleAdapter(2131492967, homeViewModel.houseList, getContext());
        adapter.setEmptyViewOrDefault(null);
        adapter.setOnItemClickListener(this::onHouseItemClick);

        binding.recyclerView.setAdapter(adapter);
        // The emitted value is ignored; each emission simply triggers a full refresh of the list.
        homeViewModel.housesLoaded.observe(getViewLifecycleOwner(), noUse -> adapter.notifyDataSetChanged());

        binding.titleText.setOnClickListener(this::onMoreHousesClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getLifecycle().removeObserver(userViewModel);
        getActivity().getLifecycle().removeObserver(homeViewModel);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ticker animation starts on resume and stops only in onStop, so it keeps running
        // while the fragment is paused but still visible.
        binding.noticeBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.noticeBanner.stopViewAnimator();
    }

    /**
     * Called for every userInfoLiveData emission, including null, which clears the greeting-based
     * state.
     */
    private void showUserInfo(UserInfo userInfo) {

        if (userInfo != null) {
            // Formats the greeting with the default locale, inserting the nickname where %s
            // appears.
            homeViewModel.loginHint.set(String.format(Locale.getDefault(), "%s,\u60a8\u597d", userInfo.getNickName()));
            // Parses createTime with the pattern yyyy-MM-dd HH:mm:ss, passes it with the current
            // time to DateUtil.timeBetween, and stores the result as text.
            homeViewModel.joinedDays.set(String.valueOf(DateUtil.timeBetween(System.currentTimeMillis(), DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", userInfo.getCreateTime()))));
            // Reloads the summary for the tab that is currently selected, so it stays in step with
            // onTabSelected.
            homeViewModel.loadAccountSummary(binding.tabLayout.getSelectedTabPosition(), userInfo.getUserId());
        } else {
            homeViewModel.loginHint.set("\u8bf7\u767b\u5f55/\u6ce8\u518c");
            // On logout or no user, the hint is reset and the view model clears the account
            // summary.
            homeViewModel.resetSummary();
        }

    }

    private void sendMyDataBroadcast(View v) {
        DebugLog.log("----\u70b9\u51fb\u6211\u7684\u6570\u636e---");
        // No component or package is set, so any receiver registered for the action MYDATA can
        // receive this implicit broadcast.
        final Intent intent = new Intent();
        intent.setAction("MYDATA");
        getContext().sendBroadcast(intent);
    }

    private void requireLogin(View v) {
        // When a user is already logged in, tapping the hint does nothing.
        if (userViewModel.userInfo == null) {
            showLoginDialog();
        }
    }

    /**
     * Also used by the menu tiles that need a login. Both buttons close the dialog through the
     * static dismissDialogFragment, and a tap outside the dialog cancels it.
     */
    public final void showLoginDialog() {
        final CustomDialogFragment dialog = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        dialog.setTitle("\u767b\u5f55\u63d0\u793a");
        dialog.setContent("\u60a8\u8fd8\u6ca1\u6709\u767b\u5f55,\u8bf7\u767b\u5f55?");
        dialog.setCancelContent("\u53d6\u6d88");
        dialog.setOkContent("\u767b\u5f55");
        dialog.setDimAmount(0.2f);
        dialog.setCancelOutside(true);
        dialog.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        dialog.setOkListener(v -> openLoginActivity(v));
        dialog.show();
    }

    private void openLoginActivity(View view) {
        CustomDialogFragment.dismissDialogFragment();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Started from the activity with request code 1, so the result goes to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 1);
    }

    /**
     * The text argument is unused; the ticker position indexes noticeList, which relies on
     * noticeList having the same order as the titles passed to showNotices.
     */
    private void openNoticeDetail(String content, int position) {
        if (homeViewModel.noticeList != null && homeViewModel.noticeList.size() > 0) {
            Notice currentNotice = homeViewModel.noticeList.get(position);
            startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("noticeId", currentNotice.getNoticeId()));
        }
    }

    // Banners without a house open the app introduction
    private void onBannerClick(List<Banner> banners, Object data, int position) {

        // The position indexes the same list that was handed to the banner adapter, and a house id
        // of 0 is treated as no house.
        if (banners.get(position).getHouseId() != 0) {
            startActivity(new Intent(getActivity(), HousesDetailActivity.class).putExtra("housesId", banners.get(position).getHouseId()));
        } else {
            startActivity(new Intent(getActivity(), AppIntroActivity.class));
        }

    }

    private void onSearchClick(View view) {
        // The keyboard is hidden before the list screen opens, so it does not stay up over the new
        // activity.
        hideKeyboard();
        // The keyword is read from homeViewModel.keyword, not from the edit text view.
        startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("keyword",homeViewModel.keyword.get()));
    }

    /**
     * Returns true only for the search action, to consume it; any other action returns false so
     * the default editor handling still runs.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            startActivity(new Intent(getActivity(), HousesListActivity.class).putExtra("keyword",homeViewModel.keyword.get()));
            return true;
        }
        return false;
    }

    /**
     * The position maps into homeViewModel.houseList, which is the same list the adapter displays.
     */
    private void onHouseItemClick(BaseQuickAdapter adapter, View v, int position) {

        DebugLog.log("-----\u70b9\u51fb----\u7b2c"+position);
        DebugLog.log("-----\u70b9\u51fb\u540d\u79f0----"+homeViewModel.houseList.get(position).getHouseName());


        startActivity(new Intent(getActivity(), HousesDetailActivity.class).putExtra("housesId",homeViewModel.houseList.get(position).getId()));
    }

    private void onMoreHousesClick(View view) {
        startActivity(new Intent(getActivity(), HousesListActivity.class));
    }

    private void showNotices(List noticeTitles) {
        // The list arrives untyped and goes straight to the ticker, and the click listener is set
        // again on every emission.
        binding.noticeBanner.setDatas(noticeTitles);
        binding.noticeBanner.setItemOnClickListener((text, position) -> openNoticeDetail(text, position));

    }


    /**
     * A new adapter is built on each bannerList emission. Items with id 0 show a local drawable
     * without any network load. The others load through Glide from the server path plus
     * data.getImg(), skipping the memory cache so each bind is served from the disk cache or the
     * network. addBannerLifecycleObserver ties the banner's playback to this fragment's lifecycle.
     */
    private void setupBanner(List<Banner> bannerList) {
        binding.banner.setAdapter(new BannerImageAdapter<Banner>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, Banner data, int position, int size) {
                if (data.getId() == 0) {
                    holder.imageView.setImageDrawable(HomeFragment.this.getContext().getDrawable(2131624003));
                } else {
                    Glide.with(holder.itemView)
                            .load("http://www.realty-app.example:15081/prod-api" + data.getImg())
                            .placeholder(2131624003)
                            .error(2131624003)
                            .apply(new RequestOptions())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.imageView);
                }


            }
        }).addBannerLifecycleObserver(this)
                .setOnBannerListener((data, position) -> onBannerClick(bannerList, data, position))
                .setIndicator(new CircleIndicator(getContext()));

        // The outline is a rounded rectangle with a radius of 20 pixels, computed from the view's
        // current size each time it is requested.
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        // Without clipToOutline the outline would only shape shadows; with it, the banner images
        // are clipped to the rounded corners.
        binding.banner.setClipToOutline(true);
    }

    /**
     * Positions 0 and 1 require a logged-in user and otherwise show the login dialog. Positions 2
     * and 3 open their screens regardless of login, and any other position does nothing.
     */
    private void onMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                if (userViewModel.userInfo != null) {
                    DebugLog.log("-------[\u70b9\u51fb\u6848\u573a]----[\u5f53\u524d\u7528\u6237\u7684\u6635\u79f0]-=---" + userViewModel.userInfo.getNickName());
                    // Passes the user's nickname, phone number and avatar as extras, so the
                    // favorites screen receives them with the Intent.
                    startActivity(new Intent(getActivity(), MyFavoriteActivity.class)
                            .putExtra("nickname",userViewModel.userInfo.getNickName())
                            .putExtra("phone",userViewModel.userInfo.getPhonenumber())
                            .putExtra("avatar",userViewModel.userInfo.getAvatar())
                    );
                }else {
                    showLoginDialog();
                }

                break;
            case 1:
                if (userViewModel.userInfo != null) {
                    startActivity(new Intent(getActivity(), CustomerEditActivity.class));
                } else {
                    showLoginDialog();
                }
                break;
            case 2:
                startActivity(new Intent(getActivity(), CollegeActivity.class));
                break;

            case 3:
                startActivity(new Intent(getActivity(), AppGuideActivity.class));
                break;
        }
    }


}
