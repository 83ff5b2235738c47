/*
 * Wires SettingActivity to its layout for ButterKnife. bind looks up each required view by id in
 * the source and casts it into the matching activity field. It then hooks six clickable views to
 * the single onViewClicked handler, which tells them apart by view id. unbind reverses only the
 * field assignments.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // One local is reused for every lookup. Each required lookup throws with the quoted
        // description as its message if the id is absent from the source, so a layout missing any
        // of these ids fails at bind time instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.setting_username_tx, "field 'settingUsernameTx'");
        target.settingUsernameTx = finder.castView(view, R.id.setting_username_tx, "field 'settingUsernameTx'");
        view = finder.findRequiredView(source, R.id.setting_nick_tx, "field 'settingNickTx'");
        target.settingNickTx = finder.castView(view, R.id.setting_nick_tx, "field 'settingNickTx'");
        view = finder.findRequiredView(source, R.id.setting_head_iv, "field 'settingHeadIv'");
        target.settingHeadIv = finder.castView(view, R.id.setting_head_iv, "field 'settingHeadIv'");
        view = finder.findRequiredView(source, R.id.setting_clear_tx, "field 'settingClearTx'");
        target.settingClearTx = finder.castView(view, R.id.setting_clear_tx, "field 'settingClearTx'");
        view = finder.findRequiredView(source, R.id.setting_modify_level_tx, "field 'settingModifyLevelTx'");
        target.settingModifyLevelTx = finder.castView(view, R.id.setting_modify_level_tx, "field 'settingModifyLevelTx'");
        // For click targets the description names the method rather than a field. Each of the six
        // listeners forwards the clicked view unchanged. DebouncingOnClickListener ignores further
        // clicks until its re-enable step runs on the main thread, so rapid repeated taps are
        // dropped.
        view = finder.findRequiredView(source, R.id.setting_nick_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_head_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_modify_pw_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_clear_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_agreement_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_logout_bt, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners attached in bind stay on the
        // views.
        target.settingUsernameTx = null;
        target.settingNickTx = null;
        target.settingHeadIv = null;
        target.settingClearTx = null;
        target.settingModifyLevelTx = null;
    }
}
