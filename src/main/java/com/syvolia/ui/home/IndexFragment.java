/*
 * Drives a home screen with an ad banner, category shortcuts, five sort tabs and a two-column grid
 * of goods that loads page by page. Sort taps, price-range picks, pull-to-refresh and scrolling to
 * the end all set the shared fields page, index, the tab direction states and sectionValue, then
 * call dataHttp. dataHttp sends those fields as one JSON body and passes the reply to
 * refurbishData. Page 1 replaces the list and rebuilds the banner, and later pages are appended.
 * isLoading and the page captured in each request keep overlapping load-more and refresh calls
 * from mixing their results. A separate request fills the unread-message badge when views are set
 * up and on every resume.
 */
package com.syvolia.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.syvolia.R;
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.IndexDataBean;
import com.syvolia.medol.NewsNumBean;
import com.syvolia.ui.home.adapter.ALoadMoreAdapterWrapper;
import com.syvolia.ui.home.adapter.IndexAdapter;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.GlideRoundTransform;
import com.syvolia.widget.RecyclerViewItemDecoration;
import com.syvolia.widget.SearchView;
import com.syvolia.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementing OnBannerClickListener lets refurbishBean register the fragment itself with the
 * banner, so every banner tap arrives in OnBannerClick.
 */
public class IndexFragment extends BaseFragment implements OnBannerClickListener {
    /**
     * newInstance keeps this single shared instance, so the same fragment object, with its page,
     * tab and list state, is handed out on every call.
     */
    private static IndexFragment instance = null;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_whole_classify)
    LinearLayout ll_whole_classify;
    private String keyWord;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.tv_top)
    TextView tv_top;

    @OnClick(R.id.tv_top)
    void top() {
        id_recycler_view.smoothScrollToPosition(0);
    }

    /**
     * The search box is made non-focusable in initInject, so tapping this row opens a separate
     * search screen instead of typing into the box here.
     */
    @OnClick(R.id.rl_search)
    void search() {
        startActivity(new Intent(mContext, ShopSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Uses the ButterKnife-bound views throughout, so it relies on onCreateView having bound them
     * first. It sets the first unread-count request going and wires the app bar, the
     * pull-to-refresh control and the search box callbacks.
     */
    @Override
    protected void initInject() {
        getNews();
        // Marking the default tab as selected matches currentTabIndex starting at 0, so the first
        // tap on another tab clears the right highlight.
        tv_moren.setSelected(true);
        // The array order is the tab index used everywhere else. 0 is default, 1 new goods, 2
        // price, 3 comments and 4 sales, so texts[index] is always the button for the current
        // index.
        texts = new TextView[]{tv_moren, tv_new_goods, tv_price, tv_pinlun, tv_xiaoliang};
        //设置不可输入
        searchView.setFocusable(false);
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). With the
        // bar partly collapsed (negative offset), a downward drag goes to the app bar instead of
        // starting a refresh.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    swipe_container.setEnabled(true);
                } else {
                    swipe_container.setEnabled(false);
                }
            }
        });
        // All four spinner colour slots get the same red, so the refresh indicator does not cycle
        // colours.
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_red_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    // The swipe spinner is dismissed at once. While the request runs, progress is
                    // shown by progressBar, which dataHttp makes visible.
                    swipe_container.setRefreshing(false);
                }
                // A refresh always restarts at page 1 with the current tab and its direction state
                // unchanged. Clearing isLoading lets a later scroll to the end trigger load-more
                // again even if one was pending.
                page = 1;
                isLoading = false;
                dataHttp();
            }
        });
        searchView.setOnTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(Editable text) {

            }

            @Override
            public void search(Editable text) {
                keyWord = text.toString().trim();
                searchHttp();
            }

            @Override
            public void onActionSearch(String text) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        getNews();
    }

    /**
     * Asks for the unread total for memberId. On code "200" the badge shows the total, and it is
     * hidden when the total is null, empty or exactly "0". Any other code leaves the badge as it
     * was.
     */
    private void getNews() {
        DataManager.getInstance().newCountPush(memberId).subscribe(new RxObserver<NewsNumBean>(this, false) {
            @Override
            public void onNext(NewsNumBean value) {
                super.onNext(value);
                if (value.code.equals("200")) {
                    // Compares text, not numbers. A total of "0" hides the badge, while "00" would
                    // still be shown.
                    if (value.data.totalNum != null && !TextUtils.isEmpty(value.data.totalNum) && !value.data.totalNum.equals("0")) {
                        tv_news_num.setText(value.data.totalNum);
                        tv_news_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_news_num.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private ALoadMoreAdapterWrapper aLoadMoreAdapterWrapper;

    @BindView(R.id.rl_news)
    RelativeLayout rl_news;
    @BindView(R.id.tv_shops)
    ImageView tv_shops;

    @OnClick(R.id.rl_news)
    void news() {
        startActivity(new Intent(mContext, NewsActivity.class));

    }

    @OnClick(R.id.tv_shops)
    void shops() {
        startActivity(new Intent(mContext, ShopsListActivity.class));

    }

    /**
     * Handles a tap on any of the five sort tabs. It always starts over at page 1, updates index
     * and the tab's direction state, refreshes the arrows and moves the highlight. Every tab
     * except price reloads at once.
     */
    @OnClick({R.id.tv_moren, R.id.tv_new_goods, R.id.tv_price, R.id.tv_pinlun, R.id.tv_xiaoliang})
    void swichOclick(View view) {
        // Resetting the page before the new request means any reply still pending for an older
        // page fails the currPage check in dataHttp and is dropped.
        page = 1;
        isLoading = false;
        //页面状态
        switch (view.getId()) {
            case R.id.tv_moren:
                index = 0;
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_new_goods:
                index = 1;

                //上下箭头状态
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_price:
                index = 2;

                // The price tab does not request data by itself. A reload happens only when an
                // entry in the price dialog is picked, and nothing is sent if the dialog is
                // dismissed or has no sections.
                showPriceDialog();

                //上下箭头状态
                refubishState(index);
                break;
            case R.id.tv_pinlun:
                index = 3;

                // The direction flips between 1 and 2 on each tap, and 0 (cleared by another tab)
                // goes to 1. For example, taps on the comments tab send pls=1, then 2, then 1.
                if (pinlunState == 1) {
                    pinlunState = 2;
                } else {
                    pinlunState = 1;
                }

                //上下箭头状态
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_xiaoliang:
                index = 4;

                if (xiaoliangState == 1) {
                    xiaoliangState = 2;
                } else {
                    xiaoliangState = 1;
                }

                //上下箭头状态
                refubishState(index);
                dataHttp();
                break;
        }

        // Moves the highlight only when the tab changes. Repeat taps on the comments or sales tab
        // flip the direction but keep the same highlighted button.
        if (currentTabIndex != index) {
            if (currentTabIndex < 5) {
                texts[currentTabIndex].setSelected(false);
            }
            texts[index].setSelected(true);
            currentTabIndex = index;
        }
    }

    /**
     * Sets the arrow images and clears the direction state of every tab except the chosen one. The
     * chosen tab's own state must already be updated before this runs, because cases 3 and 4 read
     * it to pick the arrow.
     */
    private void refubishState(int index) {
        switch (index) {
            // Default and new-goods tabs clear all three states, show both arrows of both sortable
            // tabs and put back the price tab's default label, so any earlier price pick
            // disappears from the UI.
            case 0:
                priceState = 0;
                pinlunState = 0;
                xiaoliangState = 0;
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            case 1:
                priceState = 0;
                pinlunState = 0;
                xiaoliangState = 0;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            // Keeps the price label and priceState, so the picked range stays shown while the
            // dialog is open. It clears the comment and sales directions and shows all four
            // arrows.
            case 2:
                pinlunState = 0;
                xiaoliangState = 0;
                ///显示
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                break;
            // Only one comment arrow stays visible. State 1 keeps iv_p1 and state 2 keeps iv_p2,
            // and the sales arrows return to both visible. Example: coming from the sales tab,
            // xiaoliangState goes back to 0, so a later return to sales starts at 1 again.
            case 3:
                priceState = 0;
                xiaoliangState = 0;
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                if (pinlunState == 1) {
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.GONE);
                } else {
                    iv_p1.setVisibility(View.GONE);
                    iv_p2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
            // Mirrors case 3 for sales. State 1 shows iv_xl1 only, state 2 shows iv_xl2 only, and
            // the comment direction and price label are reset.
            case 4:
                priceState = 0;
                pinlunState = 0;
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                if (xiaoliangState == 1) {
                    iv_xl1.setVisibility(View.VISIBLE);
                    iv_xl2.setVisibility(View.GONE);
                } else {
                    iv_xl1.setVisibility(View.GONE);
                    iv_xl2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_whole_classify)
    void wholeClassify() {
        startActivity(new Intent(mContext, WholeClassifyNewActivity.class));
    }

    /**
     * The grid and adapter are built before the first request so the reply has an adapter to fill.
     * The first page is always asked for with the default tab, index 0.
     */
    @Override
    protected void initData() {
        refurbishView();
        dataHttp();
        dataNewsHttp();
    }

    /**
     * Tab buttons in index order. It is filled in initInject and indexed by both index and
     * currentTabIndex.
     */
    private TextView[] texts;
    /**
     * Index of the highlighted tab. It starts at 0 to match the default tab selected in
     * initInject.
     */
    private int currentTabIndex;
    /**
     * Active sort tab from 0 to 4. dataHttp reads it to decide which extra key, if any, goes into
     * the request.
     */
    private int index;
    private int priceState;
    /**
     * Comment sort direction: 0 when the tab is not in use, otherwise 1 or 2. It is sent as pls
     * while index is 3.
     */
    private int pinlunState;
    /**
     * Sales sort direction with the same 0, 1, 2 values. It is sent as xl while index is 4.
     */
    private int xiaoliangState;

    @BindView(R.id.tv_new_goods)
    TextView tv_new_goods;
    @BindView(R.id.tv_news_num)
    TextView tv_news_num;
    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.iv_xl1)
    ImageView iv_xl1;
    @BindView(R.id.iv_p1)
    ImageView iv_p1;
    @BindView(R.id.iv_xl2)
    ImageView iv_xl2;
    @BindView(R.id.iv_p2)
    ImageView iv_p2;
    @BindView(R.id.ll_shuiguo)
    LinearLayout ll_shuiguo;
    @BindView(R.id.ll_nongzi)
    LinearLayout ll_nongzi;
    @BindView(R.id.ll_xumu)
    LinearLayout ll_xumu;
    @BindView(R.id.ll_jixie)
    LinearLayout ll_jixie;

    private IndexAdapter adapter;
    /**
     * The list shown in the grid. A page-1 reply replaces the reference, and later pages are
     * appended to that same list. Item clicks index into it directly.
     */
    private ArrayList<IndexDataBean.Obj> mDatas;
    private Dialog dialog1;
    /**
     * Number of pages reported by the last reply. The scroll listener loads more only while page
     * is below it.
     */
    int totlePage;
    /**
     * Last successful reply body. Its section list supplies the entries for the price dialog.
     */
    private IndexDataBean.Data beanData;
    /**
     * Value of the last picked price range. It is sent as sectionValue only while the price tab is
     * active.
     */
    private String sectionValue;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * When true, taps on the category shortcuts send the user to login instead of the list screen.
     */
    private boolean isSightseer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.swipe_container)
    VpSwipeRefreshLayout swipe_container;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Returns the one shared fragment, creating it on the first call. Later calls get the same
     * object back.
     */
    public static IndexFragment newInstance() {
        if (instance == null) {
            synchronized (IndexFragment.class) {
                if (instance == null) {
                    instance = new IndexFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the visitor flag from the arguments, so whoever adds this fragment must supply a
     * Bundle that holds "isSightseer".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSightseer = getArguments().getBoolean("isSightseer");
    }

    /**
     * Opens the goods list for a category. A visitor is sent to login by show(), and the host
     * activity is finished.
     */
    @OnClick({R.id.ll_nongzi, R.id.ll_shuiguo, R.id.ll_jixie, R.id.ll_xumu, R.id.ll_group})
    void swichOnclick(View view) {
        if (isSightseer) {
            show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, ShopSearchListActivity.class);
        // Maps each shortcut to a typeId extra: jixie 4, nongzi 1, shuiguo 5, xumu 6. ll_group
        // matches no case, so it opens the list screen with no typeId extra.
        switch (view.getId()) {
            case R.id.ll_jixie:
                if (isSightseer) {
                    show();
                    return;
                }
                intent.putExtra("typeId", "4");
                break;
            case R.id.ll_nongzi:
                if (isSightseer) {
                    show();
                    return;
                }
                intent.putExtra("typeId", "1");
                break;
            case R.id.ll_shuiguo:
                if (isSightseer) {
                    show();
                    return;
                }
                intent.putExtra("typeId", "5");
                break;
            case R.id.ll_xumu:
                if (isSightseer) {
                    show();
                    return;
                }
                intent.putExtra("typeId", "6");
                break;
        }
        startActivity(intent);
    }

    /**
     * Unlike the logged-out path in the grid's item click, this also finishes the host activity
     * after starting login.
     */
    private void show() {
        UIUtils.showToastShort("登录失效请重新登录");
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
    }

    /**
     * Builds a price-range sheet from beanData.section, one entry per section. Each entry stores
     * that section's value, shows its label on the price tab and reloads. It is shown only after a
     * reply with sections has arrived.
     */
    private void showPriceDialog() {
        // With no reply yet, or a reply without sections, the tap does nothing visible. index is
        // already 2 at this point, though, so a later refresh or scroll sends whatever
        // sectionValue holds.
        if (beanData == null || beanData.section == null || beanData.section.size() == 0) {
            return;
        }
        // Lists of exactly 4, 5, 6 or 7 sections take the written-out branches, where each
        // listener hard-codes its own position. Every other size goes to the loop at the end,
        // which works out the position from which.
        if (beanData.section.size() == 5) {
            new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                    addSheetItem(beanData.section.get(0).section, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        private Uri pictureUri;

                        @Override
                        public void onClick(int which) {
                            // Example: with five sections, picking the third entry stores
                            // section.get(2).sectionValue and shows section.get(2).section.
                            // dataHttp then sends it as page 1, because the tab tap already reset
                            // the page.
                            sectionValue = beanData.section.get(0).sectionValue;
                            tv_price.setText(beanData.section.get(0).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(1).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(1).sectionValue;
                            tv_price.setText(beanData.section.get(1).section);
                            dataHttp();
                        }
                    })
                    .addSheetItem(beanData.section.get(2).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(2).sectionValue;
                                    tv_price.setText(beanData.section.get(2).section);
                                    dataHttp();
                                }
                            })
                    .addSheetItem(beanData.section.get(3).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(3).sectionValue;
                                    tv_price.setText(beanData.section.get(3).section);
                                    dataHttp();
                                }
                            }).addSheetItem(beanData.section.get(4).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(4).sectionValue;
                            tv_price.setText(beanData.section.get(4).section);
                            dataHttp();
                        }
                    }).show();
        }else if(beanData.section.size()==6){
            new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                    addSheetItem(beanData.section.get(0).section, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        private Uri pictureUri;

                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(0).sectionValue;
                            tv_price.setText(beanData.section.get(0).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(1).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(1).sectionValue;
                            tv_price.setText(beanData.section.get(1).section);
                            dataHttp();
                        }
                    })
                    .addSheetItem(beanData.section.get(2).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(2).sectionValue;
                                    tv_price.setText(beanData.section.get(2).section);
                                    dataHttp();
                                }
                            })
                    .addSheetItem(beanData.section.get(3).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(3).sectionValue;
                                    tv_price.setText(beanData.section.get(3).section);
                                    dataHttp();
                                }
                            }).addSheetItem(beanData.section.get(4).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(4).sectionValue;
                            tv_price.setText(beanData.section.get(4).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(5).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(5).sectionValue;
                            tv_price.setText(beanData.section.get(5).section);
                            dataHttp();
                        }
                    }).show();
        }else if(beanData.section.size()==7){
            new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                    addSheetItem(beanData.section.get(0).section, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        private Uri pictureUri;

                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(0).sectionValue;
                            tv_price.setText(beanData.section.get(0).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(1).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(1).sectionValue;
                            tv_price.setText(beanData.section.get(1).section);
                            dataHttp();
                        }
                    })
                    .addSheetItem(beanData.section.get(2).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(2).sectionValue;
                                    tv_price.setText(beanData.section.get(2).section);
                                    dataHttp();
                                }
                            })
                    .addSheetItem(beanData.section.get(3).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(3).sectionValue;
                                    tv_price.setText(beanData.section.get(3).section);
                                    dataHttp();
                                }
                            }).addSheetItem(beanData.section.get(4).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(4).sectionValue;
                            tv_price.setText(beanData.section.get(4).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(5).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(5).sectionValue;
                            tv_price.setText(beanData.section.get(5).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(6).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(6).sectionValue;
                            tv_price.setText(beanData.section.get(6).section);
                            dataHttp();
                        }
                    }).show();
        }else if(beanData.section.size()==4){
            new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                    addSheetItem(beanData.section.get(0).section, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        private Uri pictureUri;

                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(0).sectionValue;
                            tv_price.setText(beanData.section.get(0).section);
                            dataHttp();
                        }
                    }).addSheetItem(beanData.section.get(1).section, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sectionValue = beanData.section.get(1).sectionValue;
                            tv_price.setText(beanData.section.get(1).section);
                            dataHttp();
                        }
                    })
                    .addSheetItem(beanData.section.get(2).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(2).sectionValue;
                                    tv_price.setText(beanData.section.get(2).section);
                                    dataHttp();
                                }
                            })
                    .addSheetItem(beanData.section.get(3).section, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    sectionValue = beanData.section.get(3).sectionValue;
                                    tv_price.setText(beanData.section.get(3).section);
                                    dataHttp();
                                }
                            }).show();
        }else{
            // Any other number of sections: one item each; which counts the items from 1.
            ActionSheetDialog sheet = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            for (int i = 0; i < beanData.section.size(); i++) {
                sheet.addSheetItem(beanData.section.get(i).section, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = beanData.section.get(which - 1).sectionValue;
                                tv_price.setText(beanData.section.get(which - 1).section);
                                dataHttp();
                            }
                        });
            }
            sheet.show();
        }


    }

    /**
     * Sends the JSON request for the current page, tab and direction. A success goes to
     * refurbishData, and a failure or non-200 code goes to loadMoreFailed. It is called from
     * refresh, tab taps, price picks, the first load and load-more.
     */
    private void dataHttp() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        // currPage is 1-based. The scroll listener moves it forward only after this request's
        // reply has come back or failed.
        map.put("currPage", page);
        // Tab 0 adds nothing beyond userId and currPage, so the server gets no sort key. Tab 2
        // sends the picked sectionValue, and tabs 3 and 4 send the direction, 1 or 2.
        switch (index) {
            case 1:
                map.put("newGoods", "1");
                break;
            case 2:
                map.put("sectionValue", sectionValue);

                break;
            case 3:
                map.put("pls", pinlunState);

                break;
            case 4:
                map.put("xl", xiaoliangState);

                break;
        }
        final String json = gson.toJson(map);
        // The page is captured at send time so the reply can be compared with page later. A
        // refresh or a tab change in between makes them differ.
        final int currPage = page;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The boolean given to RxObserver is the same false used for the unread-count request.
        // Errors and success share one progress-bar rule: it is hidden once the reply for the
        // current page arrives.
        DataManager.getInstance().getIndexData(body).subscribe(new RxObserver<IndexDataBean>(this, false) {
            @Override
            public void onNext(IndexDataBean value) {
                super.onNext(value);
                // A page asked for before a refresh or a tab started over at page 1 is dropped.
                if (currPage != page) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // A success replaces beanData on every page, so the price dialog always uses the
                // sections from the newest reply.
                if (value.code.equals("200")) {

                    if (value.data != null) {
                        beanData = value.data;
                        refurbishData(value.data);
                    }
                } else {
                    // A non-200 reply shows the server's message and gives back a load-more page
                    // the same way a network error does.
                    UIUtils.showToastLong(value.message);
                    loadMoreFailed(currPage);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                loadMoreFailed(currPage);
            }
        });

    }



    /** A load-more that failed gives its page back, so the next scroll to the end asks for it again. */
    private void loadMoreFailed(int currPage) {
        // Example: loading page 3 fails while page is still 3, so page drops to 2 and isLoading
        // clears. The next scroll to the end asks for page 3 again. A failed page 1 leaves page at
        // 1, and a reply for an outdated page changes nothing.
        if (currPage == page && page > 1) {
            page--;
            isLoading = false;
        }
    }

    /**
     * Merges a successful reply into the grid. Page 1 replaces the list and rebuilds the banner
     * from the ads. Any other page appends its goods and clears isLoading so the next load-more
     * can run.
     */
    private void refurbishData(IndexDataBean.Data data) {
        // The server's pageSize is used as a page count. With a value of 3, load-more asks for
        // pages 2 and 3, then the footer switches to its no-more state.
        totlePage = data.goods.pageSize;
        if (page == 1) {
            // The reply's list becomes mDatas itself, so the next page's addAll extends the same
            // list the adapter was given.
            mDatas = data.goods.obj;
            refurbishBean(data.ad);
        } else {
            isLoading = false;
            mDatas.addAll(data.goods.obj);
        }
        // The adapter gets the whole list on every page, and item animations are turned off in
        // refurbishView, so appending does not animate.
        adapter.setData(mDatas);
    }


    @BindView(R.id.banner)
    Banner mBanner;
    private ArrayList<String> list;
    private ArrayList<IndexDataBean.Ad> bannerData;
    private ArrayList<String> imageArray;


    private void dataNewsHttp() {

    }

    private void searchHttp() {


    }

    private void shouPop() {

    }

    /**
     * Rebuilds the banner from the page-1 ads. It keeps the ad list for click lookups and passes
     * the banner a new list of image URLs in the same order, so banner position and ad index line
     * up.
     */
    private void refurbishBean(ArrayList<IndexDataBean.Ad> bannerData) {
        this.bannerData = bannerData;
        imageArray = new ArrayList<>();
        imageArray.removeAll(imageArray);
        // A null or empty ad list still configures and starts the banner, only with no images.
        if (bannerData != null && bannerData.size() != 0) {
            for (int i = 0; i < bannerData.size(); i++) {
                imageArray.add(bannerData.get(i).url);
            }
        }
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(imageArray);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        // Taps come back to this fragment's OnBannerClick, which reads from the bannerData kept
        // above.
        mBanner.setOnBannerClickListener(this);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

    }

    /**
     * True from the moment a load-more is scheduled until its page arrives or fails. While it is
     * set, further scroll stops at the end cannot queue a second request.
     */
    boolean isLoading = false;
    private int lastVisibleItem;
    /**
     * Current page, starting at 1. Refresh and tab taps reset it, load-more raises it, and
     * loadMoreFailed lowers it.
     */
    int page = 1;

    /**
     * Sets up the two-column grid, the load-more scroll listener and item clicks. It must run
     * before the first dataHttp reply, because refurbishData writes into the adapter created here.
     */
    private void refurbishView() {
        isLoading = false;
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the staggered layout does not move items between columns on its
        // own after a scroll.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // No item animator, so each setData from refurbishData redraws the list without change
        // animations.
        id_recycler_view.setItemAnimator(null);
        RecyclerViewItemDecoration recyclerViewItemDecoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(recyclerViewItemDecoration);
        id_recycler_view.setLayoutManager(layoutManager);
        adapter = new IndexAdapter(mActivity, mDatas);
        id_recycler_view.setAdapter(adapter);
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                 @Override
                                                 public void onScrollStateChanged
                                                         (RecyclerView recyclerView, int newState) {
                                                     L.d(TAG, "333333333333333333333333333333333333");
                                                     // A load is attempted only when scrolling has
                                                     // stopped and the lowest visible position is the
                                                     // adapter's last position, and no load is already
                                                     // pending.
                                                     if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1
                                                             == adapter.getItemCount() && !isLoading) {
                                                         L.d(TAG, "444444444444444444444444");
                                                         // Example: with page 2 of totlePage 5, page 3 is
                                                         // scheduled. With page 5 of 5, only the footer state
                                                         // changes.
                                                         if (page < totlePage) {
                                                             Log.e("duanlian", "onScrollStateChanged: " + "进来了");
                                                             // isLoading is set before the 100 ms delay, so
                                                             // another idle event during the wait does not
                                                             // schedule a second increment.
                                                             isLoading = true;
                                                             // footer: loading
                                                             adapter.changeState(1);
                                                             new Handler().postDelayed(new Runnable() {
                                                                 public void run() {
                                                                     // Raises page by exactly one. dataHttp then reads
                                                                     // the new value as both the request's currPage and
                                                                     // its captured page.
                                                                     page = ++page;
                                                                     dataHttp();
                                                                 }
                                                             }, 100);
                                                         } else {
                                                             // footer: no more data
                                                             adapter.changeState(2);
                                                         }
                                                     }
                                                 }

                                                 @Override
                                                 public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                     super.onScrolled(recyclerView, dx, dy);
                                                     // A staggered layout reports one last-visible
                                                     // position per column. The largest of them is the
                                                     // lowest item on screen. Example: columns at 7 and 8
                                                     // give 8.
                                                     int[] into = new int[layoutManager.getSpanCount()];
                                                     layoutManager.findLastVisibleItemPositions(into);
                                                     lastVisibleItem = getMaxElem(into);
                                                 }
                                             }
        );

        adapter.setOnItemClickListener(new IndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a member id the user is sent to login, and this screen stays open.
                // Otherwise the goodsId at the tapped position in mDatas opens the details screen.
                if (memberId != null && !TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
                    intent.putExtra("goodsId", mDatas.get(position).goodsId);
                    startActivity(intent);
                } else {
                    UIUtils.showToastShort("登录失效请重新登录");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Returns the largest value in arr, or Integer.MIN_VALUE for an empty array. The two-column
     * layout always passes two entries, so the result here is a real position.
     */
    private int getMaxElem(int[] arr) {
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal)
                maxVal = arr[i];
        }
        return maxVal;
    }

    /**
     * Clears the pending-load flag and has the adapter redraw from the data it already holds,
     * without a request.
     */
    private void getData() {
        isLoading = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * The code treats the banner position as counting from 1. A tap on the first image, position
     * 1, opens the goodsId of bannerData.get(0).
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
        L.d(TAG, bannerData.get(position - 1).goodsId + "-----goodsId");
        intent.putExtra("goodsId", bannerData.get(position - 1).goodsId);
        startActivity(intent);

    }

    /**
     * Loads each banner image with Glide. The image is fitted inside the view, then passed through
     * the round transform and faded in. The object it receives is cast to String, which matches
     * the URL list that refurbishBean gives the banner.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage
                (Context context, Object url, ImageView
                        imageView) {
            //Glide 加载图片简单用法
            Glide.with(context)
                    .load((String) url)
                    .transform(new FitCenter(context), new GlideRoundTransform(context))
                    .crossFade()

                    .into(imageView);

        }

    }


    Unbinder unbinder;

    /**
     * Binds ButterKnife to the view built by the base class and keeps the Unbinder. Because the
     * fragment object is shared, every new view gets a fresh binding here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mFragmentView);
        return mFragmentView;
    }

    /**
     * Unbinding after the view is destroyed drops the bound view references. The next onCreateView
     * binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg) {

    }


}
