/*
 * Shows a task list grouped under title rows, with a banner header, and lets the user open a
 * task's route or claim its reward. initData builds a two-view-type adapter, attaches a header
 * whose banner is filled from Api.getHomeBanner(3), and calls getTasks. getTasks flattens each
 * TaskResponse into one title item followed by its task items and replaces the adapter's list.
 * initListener registers on the lateinit adapter, so initData must have run first. A successful
 * claim reloads the list, and so does every resume after the first.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.adapter.TaskBannerAdapter
import cn.valledex.app.lawmasters2.databinding.ActivityTaskCenterBinding
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.model.TaskCenterItem
import cn.valledex.app.lawmasters2.model.TaskResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.base.CommMultiBaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.visible
import com.youth.banner.Banner

class TaskCenterActivity: BaseBindingActivity() {
    private val binding : ActivityTaskCenterBinding by ActivityDataBindingDelegate(
        ActivityTaskCenterBinding::class.java,this)
    companion object{
        private const val TITLE_TYPE = 1
        private const val TASK_TYPE = 2
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "任务中心"
    }
    private lateinit var adapter :CommMultiBaseAdapter<TaskCenterItem>
    override fun initData() {
        // Pairs each view type with its layout; the adapter's second argument, { it.viewType },
        // picks the layout for each item.
        val list = arrayListOf(TITLE_TYPE to R.layout.adapter_task_title_item,TASK_TYPE to R.layout.adapter_task_item)
        adapter = CommMultiBaseAdapter<TaskCenterItem>({ holder, item ->
            if (item.viewType == TITLE_TYPE){
                holder.setText(R.id.tvTitle,item.title)
            }else if (item.viewType == TASK_TYPE){
                item.taskItem?.let { task ->
                    val tvDesc = holder.getView<TextView>(R.id.tvDesc)
                    // Rows are recycled, so the visible() call in the other branch is needed to
                    // undo a gone() left by an earlier task without a description.
                    if (task.desc.isNullOrBlank()){
                        tvDesc.gone()
                    }else{
                        tvDesc.visible()
                        tvDesc.text = task.desc
                    }
                    GlideUtils.load(this,task.image,holder.getView(R.id.ivAvatar))
                    val tvConfirm = holder.getView<TextView>(R.id.tvConfirm)
                    // Status 0 routes through dealRoute and status 1 claims the award via the
                    // child click listener; any other status leaves the recycled button's previous
                    // style and text.
                    when(task.status){
                        0 ->{
                            tvConfirm.setBackgroundResource(R.drawable.blue_6corner_shape)
                            tvConfirm.text = "去完成"
                            tvConfirm.setTextColor(colorInt(R.color.white))
                        }
                        1 ->{
                            tvConfirm.setBackgroundResource(R.drawable.orange_6corner_shape)
                            tvConfirm.text = "领取"
                            tvConfirm.setTextColor(colorInt(R.color.white))
                        }
                        2 ->{
                            tvConfirm.setBackgroundResource(R.drawable.gray_6corner_shape)
                            tvConfirm.text = "已完成"
                            tvConfirm.setTextColor(Color.parseColor("#7F8388"))
                        }
                    }
                    // Multi-step tasks show progress with successNumber capped at number, e.g. 5
                    // done of 3 shows "(3/3)" and 2 of 3 shows "(2/3)".
                    if (task.number == 1){
                        holder.setText(R.id.tvName,task.taskName)
                    }else{
                        if (task.successNumber > task.number){
                            holder.setText(R.id.tvName,"${task.taskName}(${task.number}/${task.number})")
                        }else{
                            holder.setText(R.id.tvName,"${task.taskName}(${task.successNumber}/${task.number})")
                        }
                    }
                    holder.setText(R.id.tvNum,"+${task.goldNumber}")
                }
            }
        }, { it.viewType },list)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Registering tvConfirm sends taps on the button to setOnItemChildClickListener instead of
        // the item click listener.
        adapter.addChildClickViewIds(R.id.tvConfirm)
        binding.loadingView.setListener {
            getTasks()
        }
        val inflater = LayoutInflater.from(this)
        val parent = binding.recyclerView.parent
        // The recycler's parent supplies layout params, but false keeps the header detached until
        // addHeaderView attaches it.
        val view = inflater.inflate(R.layout.task_center_head, parent as ViewGroup, false)
        val banner = view.findViewById<Banner<HomeBanner, TaskBannerAdapter>>(R.id.banner)
        request(Api.getHomeBanner(3))
            .compose(RxUtils.rxTranslate2List(HomeBanner::class.java))
            .transform(this)
            .subscribeTo { list ->
                val bannerAdapter = TaskBannerAdapter(this,list)
                // position indexes the list captured from this emission.
                bannerAdapter.setOnBannerListener { data, position ->
                    val homeBanner = list[position]
                    CommUtils.dealRoute(this,homeBanner.type,homeBanner.content,this,this)
                }
                banner.setAdapter(bannerAdapter)
                banner.addBannerLifecycleObserver(this@TaskCenterActivity)
            }
        // The header is added at once; its banner gets an adapter only when the banner request
        // emits.
        adapter.addHeaderView(view)
        getTasks()
    }
    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Title rows have a null taskItem, so tapping them does nothing; the status check also
            // ensures taskItem is non-null for the !! below.
            if (item.taskItem?.status == 0){
                CommUtils.dealRoute(this,item.taskItem!!.jumpType,item.taskItem!!.jumpRoute,this,this)
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.taskItem?.status == 1){
                request(Api.getTaskAward(item.taskItem!!.id))
                    .transformMsg(this)
                    .subscribeTo({
                        hideLoadingView()
                        ToastUtils.showShort("领取失败：${it.message}")
                    },null,{
                        showLoadingView()
                    },null,{
                        hideLoadingView()
                        ToastUtils.showShort("领取成功")
                        // Reloading refetches every task, so the claimed task's status and button
                        // style update.
                        getTasks()
                    })
            }else if (item.taskItem?.status == 0){
                CommUtils.dealRoute(this,item.taskItem!!.jumpType,item.taskItem!!.jumpRoute,this,this)
            }
        }
    }
    private fun getTasks() {
        request(Api.getTasks())
            .compose(RxUtils.rxTranslate2List(TaskResponse::class.java))
            .transform(this)
            .subscribeTo({
                // The loading view's retry listener, set in initData, calls getTasks again.
                binding.loadingView.showError("加载失败：${it.message}")
            },null,{
                binding.loadingView.showLoading()
            },null){
                binding.loadingView.hideLoading()
                // E.g. two responses with 2 and 0 tasks become title, task, task, title; a null
                // taskInfoVoList adds only the title.
                val list = ArrayList<TaskCenterItem>()
                it.forEach { taskResponse ->
                    list.add(TaskCenterItem(TITLE_TYPE, title = taskResponse.taskName))
                    taskResponse.taskInfoVoList?.forEach { task ->
                        list.add(TaskCenterItem(TASK_TYPE, task))
                    }
                }
                // setList replaces the whole list, so repeated reloads do not duplicate rows.
                adapter.setList(list)
            }
    }
    private var first = true
    // The first resume is skipped because initData already loads the tasks.
    override fun onResume() {
        super.onResume()
        if (!first){
            getTasks()
        }else{
            first = false
        }
    }
}
