package com.melsanex.worthtake.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MainActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_offer_reward, "field 'tabOfferReward'");
    target.tabOfferReward = finder.castView(view, R.id.tab_offer_reward, "field 'tabOfferReward'");
    view = finder.findRequiredView(source, R.id.tab_release, "field 'tabRelease'");
    target.tabRelease = finder.castView(view, R.id.tab_release, "field 'tabRelease'");
    view = finder.findRequiredView(source, R.id.tab_mall, "field 'tabMall'");
    target.tabMall = finder.castView(view, R.id.tab_mall, "field 'tabMall'");
    view = finder.findRequiredView(source, R.id.tab_personal, "field 'tabPersonal'");
    target.tabPersonal = finder.castView(view, R.id.tab_personal, "field 'tabPersonal'");
    view = finder.findRequiredView(source, R.id.tabs_rg, "field 'tabsRg'");
    target.tabsRg = finder.castView(view, R.id.tabs_rg, "field 'tabsRg'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewpager'");
    target.mainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mainViewpager'");
    view = finder.findRequiredView(source, R.id.tab_personal_wran_iv, "field 'tabPersonalWranIv'");
    target.tabPersonalWranIv = finder.castView(view, R.id.tab_personal_wran_iv, "field 'tabPersonalWranIv'");
  }

  @Override public void unbind(T target) {
    target.tabOfferReward = null;
    target.tabRelease = null;
    target.tabMall = null;
    target.tabPersonal = null;
    target.tabsRg = null;
    target.mainViewpager = null;
    target.tabPersonalWranIv = null;
  }
}
