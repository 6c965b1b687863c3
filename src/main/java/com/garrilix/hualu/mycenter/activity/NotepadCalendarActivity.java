/*
 * Shows a month calendar that marks days having notepad entries, with a horizontal card list of
 * the entries for a tapped day. initView builds the card list and the calendar, sets the selected
 * year/month/day to today, and subscribes to RxBus notepad events that remove or replace cards in
 * place. loadData posts the selected year and month and merges the returned dated flags into
 * notePadDateList, which the calendar adapter draws as points. Every calendar page change calls
 * loadData again. Tapping a marked day calls searchNotepadDate, which refills notepadModelList,
 * and tapping a card opens NotepadDetailActivity with that whole list and the tapped position.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityNotepadCalendarBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.NotepadCalendarAdapter;
import com.garrilix.hualu.mycenter.adapter.NotepadCardAdapter;
import com.garrilix.hualu.mycenter.api.NotepadCalendarApi;
import com.garrilix.hualu.mycenter.api.RequestSearchNotepadModel;
import com.garrilix.hualu.mycenter.api.SearchNotepadApi;
import com.garrilix.hualu.mycenter.model.NotepadCalendarModel;
import com.garrilix.hualu.mycenter.model.NotepadListModel;
import com.garrilix.hualu.mycenter.model.RequestNotepadCalendarModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.NotepadEnum;
import com.garrilix.hualu.rxbus.model.RxNotepadModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.BlackBackground;
import com.garrilix.hualu.view.CustomBirthdayDialog;
import com.garrilix.hualu.view.CustomCalendarPainter;
import com.garrilix.hualu.view.CustomMonthCalendar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.LocalDate;

/**
 * 日历记事本
 */
public class NotepadCalendarActivity extends BaseDarkUiActivity {
    private ActivityNotepadCalendarBinding binding;
    /**
     * Today's date, captured once in initView with a 1-based month; it bounds both the calendar
     * range and the jump picker at fifty years ahead.
     */
    private int day, month, year;
    /**
     * The month shown on the calendar, which loadData sends to the server; selectDay is set only
     * in initView and only serves as the picker's default day.
     */
    private int selectMonth, selectYear, selectDay;
    /**
     * Date strings of days that have entries, built up across months; the shown code only adds to
     * it, and a contains check keeps out duplicates.
     */
    private List<String> notePadDateList = new ArrayList<>();
    private CustomCalendarPainter customCalendarPainter;
    private NotepadCardAdapter notepadCardAdapter;
    /**
     * Backing list of the card adapter; it is also handed whole to the detail screen, so card
     * positions must match indexes here.
     */
    private ArrayList<NotepadListModel.NotepadModel> notepadModelList = new ArrayList<>();
    /**
     * RxBus subscription from initView, disposed in onDestroy.
     */
    private Disposable subscribe;
    private NotepadCalendarAdapter notepadCalendarAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityNotepadCalendarBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("记事日历");
        if (!GlobalUtil.getMMKV().decodeBool("calendarAnima", false)) {
            binding.lottieView.playAnimation();
        } else {
            binding.lottieView.cancelAnimation();
            binding.lottieView.setVisibility(View.GONE);
        }
        GlobalUtil.getMMKV().encode("calendarAnima", true);
        //初始化recyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        notepadCardAdapter = new NotepadCardAdapter(notepadModelList);
        binding.recyclerView.setAdapter(notepadCardAdapter);
        //初始化日历
        binding.monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        binding.week.setBackgroundColor(getResources().getColor(R.color.color_2B2B2B));
        binding.monthCalendar.setCalendarBackground(new BlackBackground());
        notepadCalendarAdapter = new NotepadCalendarAdapter(binding.monthCalendar);
        // The adapter receives this same list object, which loadData fills and passes again
        // through addPointList.
        notepadCalendarAdapter.setPointList(notePadDateList);
        binding.monthCalendar.setCalendarAdapter(notepadCalendarAdapter);
        binding.monthCalendar.setLastNextMonthClickEnable(false);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 gives 1–12 to match the server requests and the picker.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded here, so month 3 and day 7 end the string with "-3-7".
        binding.monthCalendar.setDateInterval("1960-01-01", (year + 50) + "-" + month + "-" + day);//设置日期选择范围
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        // DELETE events match a card by the event's own id and UPDATE events by the id of the
        // carried notepadModel; each loop stops at the first match and uses the index-based notify
        // calls.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.NOTE_PAD, RxNotepadModel.class).subscribe(new Consumer<RxNotepadModel>() {
            @Override
            public void accept(RxNotepadModel rxNotepadModel) throws Exception {
                if (rxNotepadModel.notepadEnum == NotepadEnum.DELETE_NOTE_PAD) {
                    for (int i = 0; i < notepadModelList.size(); i++) {
                        if (notepadModelList.get(i).id == rxNotepadModel.id) {
                            notepadModelList.remove(i);
                            notepadCardAdapter.notifyItemRemoved(i);
                            // Once the last card is removed, the layout stays visible and only the
                            // count text changes to "无记事".
                            if (notepadModelList.size() <= 0) {
                                binding.notepadLayout.setVisibility(View.VISIBLE);
                                binding.count.setText("无记事");
                            }
                            break;
                        }
                    }
                } else if (rxNotepadModel.notepadEnum == NotepadEnum.UPDATE_NOTE_PAD) {
                    for (int i = 0; i < notepadModelList.size(); i++) {
                        if (notepadModelList.get(i).id == rxNotepadModel.notepadModel.id) {
                            notepadModelList.set(i, rxNotepadModel.notepadModel);
                            notepadCardAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
    }


    @Override
    public void loadData() {
        // The request carries only year and month; the server answers with day flags split into
        // current, next and pre lists.
        RequestNotepadCalendarModel requestNotepadCalendarModel = new RequestNotepadCalendarModel();
        requestNotepadCalendarModel.month = selectMonth;
        requestNotepadCalendarModel.year = selectYear;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestNotepadCalendarModel), JSON);
        EasyHttp.post(this)
                .api(new NotepadCalendarApi())
                .body(body)
                .request(new HttpCallback<MDatas<NotepadCalendarModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<NotepadCalendarModel, Object> dataMDatas) {
                        super.onSucceed(dataMDatas);
                        // Only code 0 with non-null data is used; other responses leave the marked
                        // dates unchanged.
                        if (dataMDatas.getCode() == 0) {
                            if (dataMDatas.getData() != null) {
                                int i;
                                // The same pass runs over current, next and pre: a date is added
                                // only when its exist flag is true and it is not already listed,
                                // so reloading a month adds nothing twice.
                                for (i = 0; i < dataMDatas.getData().current.size(); i++) {
                                    if (dataMDatas.getData().current.get(i).exist) {
                                        if (!notePadDateList.contains(dataMDatas.getData().current.get(i).date)) {
                                            notePadDateList.add(dataMDatas.getData().current.get(i).date);
                                        }
                                    }
                                }
                                for (i = 0; i < dataMDatas.getData().next.size(); i++) {
                                    if (dataMDatas.getData().next.get(i).exist) {
                                        if (!notePadDateList.contains(dataMDatas.getData().next.get(i).date)) {
                                            notePadDateList.add(dataMDatas.getData().next.get(i).date);
                                        }
                                    }
                                }
                                for (i = 0; i < dataMDatas.getData().pre.size(); i++) {
                                    if (dataMDatas.getData().pre.get(i).exist) {
                                        if (!notePadDateList.contains(dataMDatas.getData().pre.get(i).date)) {
                                            notePadDateList.add(dataMDatas.getData().pre.get(i).date);
                                        }
                                    }
                                }
                                // The adapter receives the merged list, including dates from
                                // months loaded earlier.
                                notepadCalendarAdapter.addPointList(notePadDateList);
                            }
                        }
                    }


                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // requestCount is incremented when the request ends, after success or
                        // failure alike.
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });

    }

    //点击日期
    public void searchNotepadDate(LocalDate date) {
        // Joda's getMonthOfYear is 1-based, matching the month convention used by loadData.
        RequestSearchNotepadModel requestSearchNotepadModel = new RequestSearchNotepadModel();
        requestSearchNotepadModel.month = date.getMonthOfYear();
        requestSearchNotepadModel.year = date.getYear();
        requestSearchNotepadModel.day = date.getDayOfMonth();
        requestSearchNotepadModel.pageNo = 1;
        // Page 1 of size 100, so at most 100 entries of one day are fetched and no further pages
        // are requested.
        requestSearchNotepadModel.pageSize = 100;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestSearchNotepadModel), JSON);
        EasyHttp.post(this)
                .api(new SearchNotepadApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<NotepadListModel.NotepadModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<NotepadListModel.NotepadModel>, Object> dataMDatas) {
                        super.onSucceed(dataMDatas);
                        if (dataMDatas.getCode() == 0) {
                            if (dataMDatas.getData() != null && dataMDatas.getData().size() > 0) {
                                // The list is cleared and refilled in place, so the adapter and
                                // any later detail intent see the new day's entries.
                                notepadModelList.clear();
                                binding.notepadLayout.setVisibility(View.VISIBLE);
                                binding.count.setText("共" + dataMDatas.getData().size() + "条记事");
                                notepadModelList.addAll(dataMDatas.getData());
                                notepadCardAdapter.setList(notepadModelList);
                                notepadCardAdapter.notifyDataSetChanged();

                            } else {
                                binding.notepadLayout.setVisibility(View.VISIBLE);
                                binding.count.setText("无记事");
                            }

                        }
                    }


                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the layout is hidden entirely, unlike the empty case above
                        // which keeps it visible.
                        binding.notepadLayout.setVisibility(View.GONE);
                        binding.count.setText("无记事");
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    //选择日期弹窗
    public void onJumpDate(View view) {
        // The picker range, 1960-01-01 to today plus fifty years, mirrors the calendar's date
        // interval set in initView.
        new XPopup.Builder(this).asCustom(new CustomBirthdayDialog(this)
                        .setCurtainCorner(4, 5, 0)
                        .setDateMode(1)
                        .setStartDate(1960, 1, 1)
                        .setEndDate(year + 50, month, day)
                        .setOnDatePickedListener((year, month, day) -> {
                            selectYear = year;
                            selectMonth = month;
                            binding.year.setText(year + "");
                            binding.month.setText(getStringMonth(month));
                            binding.englishMonth.setText(getEnglishMonth(month));
                            binding.monthCalendar.jumpMonth(year, month);
                        }).setDefaultValue(selectYear, selectMonth, selectDay))
                .show();
    }

    /**
     * Stays 0 until the first calendar-change callback: that first callback leaves the intro
     * animation running, and every later one cancels and hides it.
     */
    private int count = 0;

    @Override
    public void initListener() {
        //初始化监听
        binding.monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int date, int y, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The int parameters are used as year ("date") and month ("y") as they stand;
                // loadData later reads these fields.
                selectYear = date;
                selectMonth = y;
                if (count != 0) {
                    binding.lottieView.cancelAnimation();
                    binding.lottieView.setVisibility(View.GONE);
                }
                count = 1;
                binding.year.setText(date + "");
                binding.month.setText(getStringMonth(y));
                binding.englishMonth.setText(getEnglishMonth(y));
            }
        });
        binding.monthCalendar.setOnSelectDateClickLister(new CustomMonthCalendar.OnSelectDateClickLister() {
            @Override
            public void onSelectDate(LocalDate localDate, boolean exitem) {
                // Month and day are zero-padded to two digits, so 3 becomes "03" and 12 stays
                // "12".
                String month = localDate.getMonthOfYear() < 10 ? "0" + localDate.getMonthOfYear() : "" + localDate.getMonthOfYear();
                String day = localDate.getDayOfMonth() < 10 ? "0" + localDate.getDayOfMonth() : "" + localDate.getDayOfMonth();
                binding.date.setText(month + "月" + day + "日");
                // When the calendar reports the day as having entries they are fetched; otherwise
                // the list is cleared locally with no request.
                if (exitem) {
                    searchNotepadDate(localDate);
                } else {
                    notepadModelList.clear();
                    notepadCardAdapter.notifyDataSetChanged();
                    binding.notepadLayout.setVisibility(View.VISIBLE);
                    binding.count.setText("无记事");
                }

            }
        });
        binding.monthCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selected page reloads the marked dates for selectYear and selectMonth.
                loadData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The row click and the image click below both send the whole list plus the index, leaving
        // the detail screen to pick the entry.
        notepadCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(NotepadCalendarActivity.this, NotepadDetailActivity.class);
                intent.putParcelableArrayListExtra("notepad_data", notepadModelList);
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
        notepadCardAdapter.setOnItemClickImgListener(new NotepadCardAdapter.OnItemClickImgListener() {
            @Override
            public void goDetail(int position) {
                Intent intent = new Intent(NotepadCalendarActivity.this, NotepadDetailActivity.class);
                intent.putParcelableArrayListExtra("notepad_data", notepadModelList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    //获取今天是多少号
    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the same field as DAY_OF_MONTH.
        int day = calendar.get(Calendar.DATE);
        return day;
    }

    //获取本月是多少月
    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    //获取年
    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal stops the RxBus consumer from touching the views after the activity is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Months 1 to 11 are matched in turn, and any other value, such as 0 or 13, falls through to
     * "December".
     */
    public String getEnglishMonth(int month) {
        if (month == 1) return "January";
        if (month == 2) return "February";
        if (month == 3) return "March";
        if (month == 4) return "April";
        if (month == 5) return "May";
        if (month == 6) return "June";
        if (month == 7) return "July";
        if (month == 8) return "August";
        if (month == 9) return "September";
        if (month == 10) return "October";
        if (month == 11) return "November";
        return "December";
    }

    /**
     * The same chain as getEnglishMonth, so any value outside 1–11 returns "十二月".
     */
    public String getStringMonth(int month) {
        if (month == 1) return "一月";
        if (month == 2) return "二月";
        if (month == 3) return "三月";
        if (month == 4) return "四月";
        if (month == 5) return "五月";
        if (month == 6) return "六月";
        if (month == 7) return "七月";
        if (month == 8) return "八月";
        if (month == 9) return "九月";
        if (month == 10) return "十月";
        if (month == 11) return "十一月";
        return "十二月";
    }
}
