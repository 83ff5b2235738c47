/*
 * Shows a bottom-anchored two-wheel picker for a province and one of its cities, then reports the
 * chosen pair, its indices and the city's zipcode to a callback. The constructor builds a name
 * list per province from the city models and fixes the starting selection. show() builds and
 * displays the dialog once, on the first call. Turning the province wheel reloads the city wheel
 * with that province's names and resets to its first city. Confirming dismisses the dialog and
 * passes the current indices and names to the WheelDialogInterface.
 */
package com.melsanex.worthtake.widgets.locationwheel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.others.CityInfoModel;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WheelAlertDialog {
    private WheelView dialogWheelProvinceWv;
    private WheelView dialogWheelCityWv;

    private TextView dialogWheelCancleTv;
    private TextView dialogWheelOkTv;


    private AlertDialog shareDialog;
    private Context context;

    private String message;

    /**
     * Names of the current province and city, joined with a space when confirming; kept in step
     * with the two indices by the wheel listeners.
     */
    private String oneSelectName;
    private String twoSelectName;
    private int oneSelectIndex = 0;
    private int twoSelectIndex = 0;

    /**
     * True until the province wheel delivers its first selection event, which is ignored rather
     * than treated as a user change.
     */
    private boolean isInit = true;

    private WheelView.WheelViewStyle style;

    private boolean isCanClose;

    protected ArrayList<String> mProvinceDatas;

    /**
     * City models per province name; this empty map is replaced by the constructor's argument.
     */
    protected Map<String, ArrayList<CityInfoModel>> mCitisDatasMap = new HashMap<>();

    /**
     * City names per province, derived once from mCitisDatasMap because the city wheel is fed
     * plain strings.
     */
    protected Map<String, ArrayList<String>> mTempNameDatas = new HashMap<>();

    /**
     * Every entry of datas needs a key in infos, and onePosition and twoPosition must be valid
     * indices, or the lookups below throw.
     */
    public WheelAlertDialog(Context context, ArrayList<String> datas, Map<String, ArrayList<CityInfoModel>> infos
            , int onePosition, int twoPosition, boolean isCanClose, WheelDialogInterface wheelDialogInterface) {
        this.context = context;
        this.mProvinceDatas = datas;
        this.mCitisDatasMap = infos;
        this.isCanClose = isCanClose;
        this.mInterface = wheelDialogInterface;

        this.oneSelectIndex = onePosition;
        this.twoSelectIndex = twoPosition;

        // Example: datas ["A"] with infos A to cities x and y yields mTempNameDatas A to ["x",
        // "y"].
        for (int i = 0; i < datas.size(); i++) {
            ArrayList<String> items = new ArrayList<String>();

            for (int j = 0; j < infos.get(datas.get(i)).size(); j++) {
                items.add(infos.get(datas.get(i)).get(j).getName());
            }
            mTempNameDatas.put(datas.get(i), items);
        }

        oneSelectName = this.mProvinceDatas.get(oneSelectIndex);
        twoSelectName = this.mCitisDatasMap.get(
                this.mProvinceDatas.get(oneSelectIndex)).get(twoSelectIndex).getName();

        style = new WheelView.WheelViewStyle();
        // Zero is a fully transparent ARGB color, so the wheels draw no background or holo border
        // of their own.
        style.backgroundColor = 0;
        style.holoBorderColor = 0;

        style.selectedTextColor = Color.parseColor("#0288ce");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;
        style.textSize = 14;
    }

    public interface WheelDialogInterface {
        public void onAdapterItemClick(Object parent, String info, int oneIndex, int twoIndex, String zipcode);
    }

    private WheelDialogInterface mInterface;

    /**
     * 初始化弹框
     */
    private void initDialog() {
        // Shown before the window is configured and given its content view, so the gravity, width
        // and views below apply to the live window.
        shareDialog = new AlertDialog.Builder(context, R.style.Theme_Light_Dialog).create();
        shareDialog.show();
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.shareDialogStyle);
        shareDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        // Spans the full screen width; the height follows the layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.getWindow().setAttributes(lp);

        shareDialog.setCanceledOnTouchOutside(isCanClose);

        shareDialog.getWindow().setContentView(R.layout.dialog_wheelalert);

        dialogWheelProvinceWv = (WheelView) shareDialog.getWindow().findViewById(R.id.dialog_wheel_province_wv);
        dialogWheelCityWv = (WheelView) shareDialog.getWindow().findViewById(R.id.dialog_wheel_city_wv);
        dialogWheelCancleTv = (TextView) shareDialog.getWindow().findViewById(R.id.dialog_wheel_cancle_tv);
        dialogWheelOkTv = (TextView) shareDialog.getWindow().findViewById(R.id.dialog_wheel_ok_tv);

        dialogWheelProvinceWv.setWheelAdapter(new MyWheelAdapter(context));
        dialogWheelProvinceWv.setSkin(WheelView.Skin.Holo);
        dialogWheelProvinceWv.setStyle(style);
        dialogWheelProvinceWv.setWheelData(mProvinceDatas);
        dialogWheelProvinceWv.setSelection(oneSelectIndex);

        dialogWheelProvinceWv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // If the first event comes from the initial setSelection, skipping it keeps the
                // caller's city index instead of resetting it to zero through changeCityData.
                if (isInit) {
                    isInit = false;
                } else {
                    oneSelectIndex = position;
                    changeCityData();
                }
            }
        });

        dialogWheelCityWv.setWheelAdapter(new MyWheelAdapter(context));
        dialogWheelCityWv.setSkin(WheelView.Skin.Holo);
        dialogWheelCityWv.setStyle(style);
        // Starts on the city names of the initially selected province.
        dialogWheelCityWv.setWheelData(mTempNameDatas.get(mProvinceDatas.get(oneSelectIndex)));
        dialogWheelCityWv.setSelection(twoSelectIndex);
        dialogWheelCityWv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                twoSelectIndex = position;
                // Reads the name through oneSelectIndex, so it relies on the province listener
                // having updated that index first.
                twoSelectName = mCitisDatasMap.get(mProvinceDatas.get(oneSelectIndex)).get(position).getName();
            }
        });

        dialogWheelCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogWheelOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();

                String info = oneSelectName + " " + twoSelectName;

                // The zipcode is looked up again from the city model at the current indices.
                mInterface.onAdapterItemClick(WheelAlertDialog.this, info, oneSelectIndex, twoSelectIndex, mCitisDatasMap.get(mProvinceDatas.get(oneSelectIndex)).get(twoSelectIndex).getZipcode());
            }
        });
    }

    /**
     * 改变城市显示
     */
    private void changeCityData() {
        // The only place oneSelectName changes after construction, so it follows the province
        // wheel only after its first ignored event.
        oneSelectName = mProvinceDatas.get(oneSelectIndex);
        // The city name falls back to the new province's first city; twoSelectIndex is not reset
        // here and changes only through the city wheel's listener.
        twoSelectName = mCitisDatasMap.get(mProvinceDatas.get(oneSelectIndex)).get(0).getName();

        dialogWheelCityWv.setStyle(style);
        dialogWheelCityWv.setWheelData(mTempNameDatas.get(mProvinceDatas.get(oneSelectIndex)));
        dialogWheelCityWv.setSelection(0);
    }

    /**
     * 显示对话框
     */
    public void show() {
        // The dialog is built only while shareDialog is null; once built, another call does not
        // display it again.
        if (null == shareDialog) {
            initDialog();
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        // Safe to call before show() or twice; it acts only on a dialog that is currently showing.
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * 拨轮器填充
     */
    public class MyWheelAdapter extends BaseWheelAdapter<String> {
        private Context mContext;

        public MyWheelAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in a recycled row's tag, so the layout is inflated only for
            // new rows.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wheel_list_view, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // mList holds the strings the wheel was given, indexed by row position.
            holder.textView.setText(mList.get(position));
            return convertView;
        }

        public class ViewHolder {
            public TextView textView;
        }
    }

}
