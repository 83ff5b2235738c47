/*
 * Fills the 53 view fields of RandomViewHolder from the random-tasks section layout and clears
 * them in unbind. The fields come in groups that bindRandomTasks in HomeNewAdapter drives
 * together: a refresh text and an outer container, and six task cells of six views each
 * (difficulty badge, image, title, view count, reward text, clickable container). There are also
 * three row containers shown as tasks fill them, six finish marks and six red-packet marks. Every
 * lookup is required, so the layout must contain all 53 ids with matching view types, or binding
 * fails naming the missing or mistyped field.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HomeNewAdapter$RandomViewHolder$$ViewBinder<T extends HomeNewAdapter.RandomViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder from the RandomViewHolder constructor. The single local view is
   * reassigned for each id, then castView converts it to the field's declared type, for example
   * RelativeLayout for each cell container and LinearLayout for llone, lltwo and llthree.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // On every bind the adapter attaches a click listener here that reports type 2 with id -2 to
    // the OnTaskClickListener.
    view = finder.findRequiredView(source, R.id.home_random_task_reflash_tv, "field 'homeRandomTaskReflashTv'");
    target.homeRandomTaskReflashTv = finder.castView(view, R.id.home_random_task_reflash_tv, "field 'homeRandomTaskReflashTv'");
    // zoreRl wraps the whole section; bindRandomTasks sets it GONE when randomTasks is empty and
    // VISIBLE otherwise.
    view = finder.findRequiredView(source, R.id.zore_rl, "field 'zoreRl'");
    target.zoreRl = finder.castView(view, R.id.zore_rl, "field 'zoreRl'");
    // Cell one is filled from randomTasks.get(0). task_quality 1 to 5 picks the badge in the
    // difficulty view (3 gives ic_task_bonus_3, 0 clears it), and the image view gets the blurred
    // task image. The title and view count come from the task, the integral text shows points or
    // the red-packet amount, and the container receives a TaskClickListener carrying the task id.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_one_iv, "field 'homeRandomDifficultyOneIv'");
    target.homeRandomDifficultyOneIv = finder.castView(view, R.id.home_random_difficulty_one_iv, "field 'homeRandomDifficultyOneIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_one_iv, "field 'homeRandomTaskOneIv'");
    target.homeRandomTaskOneIv = finder.castView(view, R.id.home_random_task_one_iv, "field 'homeRandomTaskOneIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_one_tv, "field 'homeRandomTaskTitleOneTv'");
    target.homeRandomTaskTitleOneTv = finder.castView(view, R.id.home_random_task_title_one_tv, "field 'homeRandomTaskTitleOneTv'");
    // The taskrecored text shows the task's view count after a leading space, for example 42
    // becomes " 42".
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_one_tx, "field 'homeRandomTaskTaskrecoredOneTx'");
    target.homeRandomTaskTaskrecoredOneTx = finder.castView(view, R.id.home_random_task_taskrecored_one_tx, "field 'homeRandomTaskTaskrecoredOneTx'");
    // Besides the number, the integral text gets the reward icon as its left compound drawable.
    view = finder.findRequiredView(source, R.id.home_random_task_integral_one_tx, "field 'homeRandomTaskIntegralOneTx'");
    target.homeRandomTaskIntegralOneTx = finder.castView(view, R.id.home_random_task_integral_one_tx, "field 'homeRandomTaskIntegralOneTx'");
    view = finder.findRequiredView(source, R.id.home_random_one_rl, "field 'homeRandomOneRl'");
    target.homeRandomOneRl = finder.castView(view, R.id.home_random_one_rl, "field 'homeRandomOneRl'");
    // Cell two is filled from randomTasks.get(1). With a single task it stays INVISIBLE rather
    // than GONE, so it still takes up its space in the layout.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_two_iv, "field 'homeRandomDifficultyTwoIv'");
    target.homeRandomDifficultyTwoIv = finder.castView(view, R.id.home_random_difficulty_two_iv, "field 'homeRandomDifficultyTwoIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_two_iv, "field 'homeRandomTaskTwoIv'");
    target.homeRandomTaskTwoIv = finder.castView(view, R.id.home_random_task_two_iv, "field 'homeRandomTaskTwoIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_two_tv, "field 'homeRandomTaskTitleTwoTv'");
    target.homeRandomTaskTitleTwoTv = finder.castView(view, R.id.home_random_task_title_two_tv, "field 'homeRandomTaskTitleTwoTv'");
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_two_tx, "field 'homeRandomTaskTaskrecoredTwoTx'");
    target.homeRandomTaskTaskrecoredTwoTx = finder.castView(view, R.id.home_random_task_taskrecored_two_tx, "field 'homeRandomTaskTaskrecoredTwoTx'");
    view = finder.findRequiredView(source, R.id.home_random_task_integral_two_tx, "field 'homeRandomTaskIntegralTwoTx'");
    target.homeRandomTaskIntegralTwoTx = finder.castView(view, R.id.home_random_task_integral_two_tx, "field 'homeRandomTaskIntegralTwoTx'");
    view = finder.findRequiredView(source, R.id.home_random_two_rl, "field 'homeRandomTwoRl'");
    target.homeRandomTwoRl = finder.castView(view, R.id.home_random_two_rl, "field 'homeRandomTwoRl'");
    // llone is reset to GONE on each bind and shown as soon as a first task exists;
    // bindRandomTasks does not touch it again for the second task.
    view = finder.findRequiredView(source, R.id.llone, "field 'llone'");
    target.llone = finder.castView(view, R.id.llone, "field 'llone'");
    // Cell three is filled from randomTasks.get(2). For example, with three tasks cells one to
    // three are VISIBLE while cell four remains INVISIBLE.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_three_iv, "field 'homeRandomDifficultyThreeIv'");
    target.homeRandomDifficultyThreeIv = finder.castView(view, R.id.home_random_difficulty_three_iv, "field 'homeRandomDifficultyThreeIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_three_iv, "field 'homeRandomTaskThreeIv'");
    target.homeRandomTaskThreeIv = finder.castView(view, R.id.home_random_task_three_iv, "field 'homeRandomTaskThreeIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_three_tv, "field 'homeRandomTaskTitleThreeTv'");
    target.homeRandomTaskTitleThreeTv = finder.castView(view, R.id.home_random_task_title_three_tv, "field 'homeRandomTaskTitleThreeTv'");
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_three_tx, "field 'homeRandomTaskTaskrecoredThreeTx'");
    target.homeRandomTaskTaskrecoredThreeTx = finder.castView(view, R.id.home_random_task_taskrecored_three_tx, "field 'homeRandomTaskTaskrecoredThreeTx'");
    view = finder.findRequiredView(source, R.id.home_random_task_integral_three_tx, "field 'homeRandomTaskIntegralThreeTx'");
    target.homeRandomTaskIntegralThreeTx = finder.castView(view, R.id.home_random_task_integral_three_tx, "field 'homeRandomTaskIntegralThreeTx'");
    view = finder.findRequiredView(source, R.id.home_random_three_rl, "field 'homeRandomThreeRl'");
    target.homeRandomThreeRl = finder.castView(view, R.id.home_random_three_rl, "field 'homeRandomThreeRl'");
    // Cell four is filled from randomTasks.get(3); like cell two, it only becomes VISIBLE when its
    // own task exists.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_four_iv, "field 'homeRandomDifficultyFourIv'");
    target.homeRandomDifficultyFourIv = finder.castView(view, R.id.home_random_difficulty_four_iv, "field 'homeRandomDifficultyFourIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_four_iv, "field 'homeRandomTaskFourIv'");
    target.homeRandomTaskFourIv = finder.castView(view, R.id.home_random_task_four_iv, "field 'homeRandomTaskFourIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_four_tv, "field 'homeRandomTaskTitleFourTv'");
    target.homeRandomTaskTitleFourTv = finder.castView(view, R.id.home_random_task_title_four_tv, "field 'homeRandomTaskTitleFourTv'");
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_four_tx, "field 'homeRandomTaskTaskrecoredFourTx'");
    target.homeRandomTaskTaskrecoredFourTx = finder.castView(view, R.id.home_random_task_taskrecored_four_tx, "field 'homeRandomTaskTaskrecoredFourTx'");
    view = finder.findRequiredView(source, R.id.home_random_task_integral_four_tx, "field 'homeRandomTaskIntegralFourTx'");
    target.homeRandomTaskIntegralFourTx = finder.castView(view, R.id.home_random_task_integral_four_tx, "field 'homeRandomTaskIntegralFourTx'");
    view = finder.findRequiredView(source, R.id.home_random_four_rl, "field 'homeRandomFourRl'");
    target.homeRandomFourRl = finder.castView(view, R.id.home_random_four_rl, "field 'homeRandomFourRl'");
    // lltwo becomes VISIBLE when there is a third task (loop index 2) and stays GONE for lists of
    // zero to two tasks.
    view = finder.findRequiredView(source, R.id.lltwo, "field 'lltwo'");
    target.lltwo = finder.castView(view, R.id.lltwo, "field 'lltwo'");
    // Cell five is filled from randomTasks.get(4); its container turns VISIBLE in the same step
    // that shows llthree.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_five_iv, "field 'homeRandomDifficultyFiveIv'");
    target.homeRandomDifficultyFiveIv = finder.castView(view, R.id.home_random_difficulty_five_iv, "field 'homeRandomDifficultyFiveIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_five_iv, "field 'homeRandomTaskFiveIv'");
    target.homeRandomTaskFiveIv = finder.castView(view, R.id.home_random_task_five_iv, "field 'homeRandomTaskFiveIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_five_tv, "field 'homeRandomTaskTitleFiveTv'");
    target.homeRandomTaskTitleFiveTv = finder.castView(view, R.id.home_random_task_title_five_tv, "field 'homeRandomTaskTitleFiveTv'");
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_five_tx, "field 'homeRandomTaskTaskrecoredFiveTx'");
    target.homeRandomTaskTaskrecoredFiveTx = finder.castView(view, R.id.home_random_task_taskrecored_five_tx, "field 'homeRandomTaskTaskrecoredFiveTx'");
    view = finder.findRequiredView(source, R.id.home_random_task_integral_five_tx, "field 'homeRandomTaskIntegralFiveTx'");
    target.homeRandomTaskIntegralFiveTx = finder.castView(view, R.id.home_random_task_integral_five_tx, "field 'homeRandomTaskIntegralFiveTx'");
    view = finder.findRequiredView(source, R.id.home_random_five_rl, "field 'homeRandomFiveRl'");
    target.homeRandomFiveRl = finder.castView(view, R.id.home_random_five_rl, "field 'homeRandomFiveRl'");
    // Cell six is filled from randomTasks.get(5). It is the last cell, so a seventh or later task
    // in randomTasks has no views here and is not shown.
    view = finder.findRequiredView(source, R.id.home_random_difficulty_six_iv, "field 'homeRandomDifficultySixIv'");
    target.homeRandomDifficultySixIv = finder.castView(view, R.id.home_random_difficulty_six_iv, "field 'homeRandomDifficultySixIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_six_iv, "field 'homeRandomTaskSixIv'");
    target.homeRandomTaskSixIv = finder.castView(view, R.id.home_random_task_six_iv, "field 'homeRandomTaskSixIv'");
    view = finder.findRequiredView(source, R.id.home_random_task_title_six_tv, "field 'homeRandomTaskTitleSixTv'");
    target.homeRandomTaskTitleSixTv = finder.castView(view, R.id.home_random_task_title_six_tv, "field 'homeRandomTaskTitleSixTv'");
    view = finder.findRequiredView(source, R.id.home_random_task_taskrecored_six_tx, "field 'homeRandomTaskTaskrecoredSixTx'");
    target.homeRandomTaskTaskrecoredSixTx = finder.castView(view, R.id.home_random_task_taskrecored_six_tx, "field 'homeRandomTaskTaskrecoredSixTx'");
    view = finder.findRequiredView(source, R.id.home_random_task_integral_six_tx, "field 'homeRandomTaskIntegralSixTx'");
    target.homeRandomTaskIntegralSixTx = finder.castView(view, R.id.home_random_task_integral_six_tx, "field 'homeRandomTaskIntegralSixTx'");
    view = finder.findRequiredView(source, R.id.home_random_six_rl, "field 'homeRandomSixRl'");
    target.homeRandomSixRl = finder.castView(view, R.id.home_random_six_rl, "field 'homeRandomSixRl'");
    // llthree is shown when the list has a fifth task (loop index 4). With four tasks it stays
    // GONE, which hides cells five and six together.
    view = finder.findRequiredView(source, R.id.llthree, "field 'llthree'");
    target.llthree = finder.castView(view, R.id.llthree, "field 'llthree'");
    // There is one finish mark per cell, in the same order. Each is VISIBLE only when that task's
    // finishFlag equals 1, and INVISIBLE for any other value.
    view = finder.findRequiredView(source, R.id.iv_finish_1, "field 'ivFinish1'");
    target.ivFinish1 = finder.castView(view, R.id.iv_finish_1, "field 'ivFinish1'");
    view = finder.findRequiredView(source, R.id.iv_finish_2, "field 'ivFinish2'");
    target.ivFinish2 = finder.castView(view, R.id.iv_finish_2, "field 'ivFinish2'");
    view = finder.findRequiredView(source, R.id.iv_finish_3, "field 'ivFinish3'");
    target.ivFinish3 = finder.castView(view, R.id.iv_finish_3, "field 'ivFinish3'");
    view = finder.findRequiredView(source, R.id.iv_finish_4, "field 'ivFinish4'");
    target.ivFinish4 = finder.castView(view, R.id.iv_finish_4, "field 'ivFinish4'");
    view = finder.findRequiredView(source, R.id.iv_finish_5, "field 'ivFinish5'");
    target.ivFinish5 = finder.castView(view, R.id.iv_finish_5, "field 'ivFinish5'");
    view = finder.findRequiredView(source, R.id.iv_finish_6, "field 'ivFinish6'");
    target.ivFinish6 = finder.castView(view, R.id.iv_finish_6, "field 'ivFinish6'");
    // There is one red-packet mark per cell. Each is VISIBLE when red_packet equals 1 and
    // INVISIBLE otherwise, while the matching integral text switches between the points and the
    // red-packet amount.
    view = finder.findRequiredView(source, R.id.iv_red_packet_1, "field 'mIvRedPacket1'");
    target.mIvRedPacket1 = finder.castView(view, R.id.iv_red_packet_1, "field 'mIvRedPacket1'");
    view = finder.findRequiredView(source, R.id.iv_red_packet_2, "field 'mIvRedPacket2'");
    target.mIvRedPacket2 = finder.castView(view, R.id.iv_red_packet_2, "field 'mIvRedPacket2'");
    view = finder.findRequiredView(source, R.id.iv_red_packet_3, "field 'mIvRedPacket3'");
    target.mIvRedPacket3 = finder.castView(view, R.id.iv_red_packet_3, "field 'mIvRedPacket3'");
    view = finder.findRequiredView(source, R.id.iv_red_packet_4, "field 'mIvRedPacket4'");
    target.mIvRedPacket4 = finder.castView(view, R.id.iv_red_packet_4, "field 'mIvRedPacket4'");
    view = finder.findRequiredView(source, R.id.iv_red_packet_5, "field 'mIvRedPacket5'");
    target.mIvRedPacket5 = finder.castView(view, R.id.iv_red_packet_5, "field 'mIvRedPacket5'");
    view = finder.findRequiredView(source, R.id.iv_red_packet_6, "field 'mIvRedPacket6'");
    target.mIvRedPacket6 = finder.castView(view, R.id.iv_red_packet_6, "field 'mIvRedPacket6'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so a released holder stops
   * referencing its views. After this, any use of these fields by bindRandomTasks would hit null.
   */
  @Override
  public void unbind(T target) {
    // Each nulled field matches one findRequiredView call in bind, so adding a field to bind needs
    // a matching line here.
    target.homeRandomTaskReflashTv = null;
    target.zoreRl = null;
    target.homeRandomDifficultyOneIv = null;
    target.homeRandomTaskOneIv = null;
    target.homeRandomTaskTitleOneTv = null;
    target.homeRandomTaskTaskrecoredOneTx = null;
    target.homeRandomTaskIntegralOneTx = null;
    target.homeRandomOneRl = null;
    target.homeRandomDifficultyTwoIv = null;
    target.homeRandomTaskTwoIv = null;
    target.homeRandomTaskTitleTwoTv = null;
    target.homeRandomTaskTaskrecoredTwoTx = null;
    target.homeRandomTaskIntegralTwoTx = null;
    target.homeRandomTwoRl = null;
    target.llone = null;
    target.homeRandomDifficultyThreeIv = null;
    target.homeRandomTaskThreeIv = null;
    target.homeRandomTaskTitleThreeTv = null;
    target.homeRandomTaskTaskrecoredThreeTx = null;
    target.homeRandomTaskIntegralThreeTx = null;
    target.homeRandomThreeRl = null;
    target.homeRandomDifficultyFourIv = null;
    target.homeRandomTaskFourIv = null;
    target.homeRandomTaskTitleFourTv = null;
    target.homeRandomTaskTaskrecoredFourTx = null;
    target.homeRandomTaskIntegralFourTx = null;
    target.homeRandomFourRl = null;
    target.lltwo = null;
    target.homeRandomDifficultyFiveIv = null;
    target.homeRandomTaskFiveIv = null;
    target.homeRandomTaskTitleFiveTv = null;
    target.homeRandomTaskTaskrecoredFiveTx = null;
    target.homeRandomTaskIntegralFiveTx = null;
    target.homeRandomFiveRl = null;
    target.homeRandomDifficultySixIv = null;
    target.homeRandomTaskSixIv = null;
    target.homeRandomTaskTitleSixTv = null;
    target.homeRandomTaskTaskrecoredSixTx = null;
    target.homeRandomTaskIntegralSixTx = null;
    target.homeRandomSixRl = null;
    target.llthree = null;
    target.ivFinish1 = null;
    target.ivFinish2 = null;
    target.ivFinish3 = null;
    target.ivFinish4 = null;
    target.ivFinish5 = null;
    target.ivFinish6 = null;
    target.mIvRedPacket1 = null;
    target.mIvRedPacket2 = null;
    target.mIvRedPacket3 = null;
    target.mIvRedPacket4 = null;
    target.mIvRedPacket5 = null;
    target.mIvRedPacket6 = null;
  }
}
