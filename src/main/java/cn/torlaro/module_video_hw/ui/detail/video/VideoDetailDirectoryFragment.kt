/*
 * Shows a course directory: a two-column grid of course packages and an expandable list of chapter
 * groups (type 1) and lessons (type 2). Course data arrives as a VideoInfoEvent on EventBus;
 * setData clears both selections and handleData fills the two adapters and expands the group that
 * holds the wanted lesson. The default package and lesson are picked inside the adapters' convert
 * while rows are bound, and picks and clicks are posted as VideoDirectoryEvent. The fragment
 * registers on EventBus in onViewCreated and unregisters in onDestroyView. Arguments written by
 * getInstance are read back in onCreate.
 */
package cn.torlaro.module_video_hw.ui.detail.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torlaro.module_arch.ui.BaseFragment
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.VideoChapter
import cn.torlaro.module_video_hw.entity.VideoSearch
import cn.torlaro.module_video_hw.event.NextChapterEvent
import cn.torlaro.module_video_hw.event.VideoDirectoryEvent
import cn.torlaro.module_video_hw.event.VideoInfoEvent

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.IExpandable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频目录放到单独的fragment中
 */
class VideoDetailDirectoryFragment:BaseFragment(){

    /**
     * 用来设置章节列表的adapter
     */
    private var chapterAdapter:BaseQuickAdapter<VideoSearch, BaseViewHolder>? = null
    /**
     * 用来设置每一节课程内容内容的adapter
     */
    private var itemAdapter:BaseQuickAdapter<VideoChapter, BaseViewHolder>? = null

    /**
     * 当前选中的column
     */
    private var search:VideoSearch? = null
    /**
     * 当前选中的item
     */
    private var itemSelect:VideoChapter? = null
    /**
     * Id of the lesson to select once data arrives; -1 means none was given. handleData replaces
     * any negative value with the course's defaultKpointId.
     */
    private var  kpointId = -1L

    /**
     * 当前课程信息
     */
    private var courseInfo: CourseInfo? = null


    /**
     * 首次选中时是否自动播放
     */
    private var isFirstAutoPlay=false


    /**
     * 重点明确选中的数据
     */
    private fun enableSelectPosition(){
        // Scans the top-level rows for a group with a child equal to itemSelect or whose id is
        // kpointId. It expands only the first such group and returns. If none matches and there is
        // no selection or positive id, it expands row 0 when that row is a group.
        val dataList = itemAdapter?.data
        if (dataList.isNullOrEmpty())return
        var chapterItem:VideoChapter
        for (index in dataList.indices){
            chapterItem = dataList[index]
            val childList = chapterItem.childKpoints
            var needSelected = false
            childList?.forEach {
                if (it == itemSelect || it.id == kpointId){
                    needSelected = true
                    // This leaves only the current lambda call, so the other children are still
                    // visited, but the flag stays true.
                    return@forEach
                }
            }
            if (needSelected){
                itemAdapter?.expand(index,true)
                return
            }
        }
        val ite = itemAdapter?.getItem(0)
        // With group 0 expanded, its first lesson sits at adapter position 1, which is the row
        // convert falls back to when kpointId is negative.
        if (itemSelect== null&&kpointId<=0 && ite!=null && ite.itemType == 1)itemAdapter?.expand(0,true)

    }

    /**
     * 处理数据
     */
    private fun handleData(){
        // The adapters must hold the new lists before enableSelectPosition runs, because it reads
        // and expands itemAdapter's data.
        courseInfo?.apply {
            chapterAdapter?.setNewData(this.coursePackageList)
            itemAdapter?.setNewData(this.courseKpoints)
            if (kpointId<0){
                kpointId = this.defaultKpointId
            }
            // Empty or null lesson lists skip expansion.
            this.courseKpoints?.let {if (it.isNotEmpty())enableSelectPosition() }
        }
    }

    /**
     * 切换到下一个可播放的章节
     */
    private fun changeNextPlayerChapter(videoChapter: VideoChapter){
        // Walks the flattened directory and skips group rows by recursion until a lesson is found.
        // Example: with [G1, L1, L2, G2, L3] and L2 current, index 3 is group G2, so the call
        // repeats from G2 and L3 is selected with autoplay. If the current item is not found,
        // indexOf gives -1 and the walk starts from index 0.
        itemAdapter?.apply {
            val chapters = allChapters()
            val nextIndex = chapters.indexOf(videoChapter) +1
            if (nextIndex<chapters.size){
                val nextItem = chapters[nextIndex]
                if (nextItem.itemType == 2){
                    setSelectItemData(nextItem,true)
                    // Rebinds the rows so the highlight moves to the new lesson.
                    this.notifyDataSetChanged()
                }else{
                    changeNextPlayerChapter(nextItem)
                }

            }else context?.let{Toast.makeText(it,"没有下一个视频可播放了",Toast.LENGTH_SHORT).show() }
        }

    }

    /**
     * 全部章节（含折叠分组中的课程），按目录顺序排列；展开分组的课程已在列表中，只计一次
     */
    private fun allChapters(): List<VideoChapter>{
        // Each group is followed by its children in directory order. distinct keeps the first of
        // equal items, so a lesson that is both a top-level row and a group child is counted once.
        val list = ArrayList<VideoChapter>()
        courseInfo?.courseKpoints?.forEach { chapter ->
            list.add(chapter)
            chapter.childKpoints?.let { list.addAll(it) }
        }
        return list.distinct()
    }
    /**
     * 设置课程内容选中
     */
    fun setSelectItemData(videoChapter: VideoChapter, isAutoPlay:Boolean){
        itemSelect = videoChapter
        // This fragment also subscribes to VideoDirectoryEvent, but setNewVideoUrl ignores this
        // post because itemSelect already equals the payload.
        EventBus.getDefault().post(VideoDirectoryEvent(this.itemSelect,false,isAutoPlay))
    }



    /**
     * 初始化视频列表
     */
    private fun initListView(){
        val chapterListView = requireView().findViewById<RecyclerView>(R.id.viewChapterRecycler)
        chapterListView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL,false)
        chapterAdapter = object :BaseQuickAdapter<VideoSearch,BaseViewHolder>(R.layout.module_video_item_video_chapter, arrayListOf()){
            override fun convert(helper: BaseViewHolder, item: VideoSearch) {
                helper.itemView.apply {
                    val textView = findViewById<TextView>(R.id.viewChapterTitle)
                    textView.text = item.name
                    // On first binding with no package chosen, the row at position 0 becomes the
                    // selection without posting an event (isReload is false).
                    if (search == null && helper.adapterPosition == 0){
                        findViewById<LinearLayout>(R.id.viewChapterBackground).isSelected = true
                        setSelectChapterData(item)
                        textView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
                        findViewById<ImageView>(R.id.viewChapterIcon).setColorFilter(ContextCompat.getColor(context,R.color.colorAccent))
                    }else if (search!=null && search!!.id == item.id){
                        findViewById<LinearLayout>(R.id.viewChapterBackground).isSelected = true
                        setSelectChapterData(item)
                        textView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
                        findViewById<ImageView>(R.id.viewChapterIcon).setColorFilter(ContextCompat.getColor(context,R.color.colorAccent))
                    }else{
                        findViewById<LinearLayout>(R.id.viewChapterBackground).isSelected = false
                        textView.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                        findViewById<ImageView>(R.id.viewChapterIcon).setColorFilter(ContextCompat.getColor(context, android.R.color.darker_gray))
                    }
                }
            }
        }
        chapterListView.adapter = chapterAdapter

        val itemListView = requireView().findViewById<RecyclerView>(R.id.viewItemRecycler)
        itemListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        // Type 1 rows are chapter groups and type 2 rows are lessons, each with its own layout.
        itemAdapter = object :BaseMultiItemQuickAdapter<VideoChapter,BaseViewHolder>(arrayListOf()){
            init {
                this.addItemType(1,R.layout.module_video_item_video_diractory_level1)
                this.addItemType(2,R.layout.module_video_item_video_diractory_level2)
            }

            override fun convert(helper: BaseViewHolder, item: VideoChapter) {
                helper.itemView.apply {

                    // 当前列表的类型
                    val type = item.itemType
                    if (type == 1){
                        findViewById<TextView>(R.id.viewLeve1Title).apply {
                            this.text = item.name
                        }
                        findViewById<TextView>(R.id.viewLevel1Count).apply {
                            // Shows the number of lessons in the group, or 0 when it has no child
                            // list.
                            this.text = "共${item.childKpoints?.size?:0}节"
                        }

                    }else{
                        val textView = findViewById<TextView>(R.id.viewLevel2Title)
                        textView.text = item.name
                        findViewById<TextView>(R.id.viewLevel2State).run {
                            // A lesson with isfree == 1 shows the free label.
                            this.visibility = if (item.isfree == 1 )View.VISIBLE else View.GONE
                        }

                        findViewById<TextView>(R.id.viewLevel2PlayState).run {
                            // isOver() of 2 shows finished, any other positive value shows in
                            // progress, and 0 or less hides the label.
                            if (item.isOver()> 0){
                                this.visibility = View.VISIBLE
                                this.text = if (item.isOver()==2) "已看完" else "进行中"
                            }else{
                                this.visibility = View.GONE
                            }
                        }
                        // The default lesson is chosen here while rows are bound, so only rows
                        // that get bound can become the selection. With no id, position 1 is
                        // picked without autoplay. Otherwise the lesson whose id equals kpointId
                        // is picked, and it autoplays when the fragment was created with a
                        // positive id.
                        if (itemSelect == null && helper.adapterPosition == 1 && kpointId< 0){
                            textView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
                            setSelectItemData(item,false)
                        }else if (itemSelect == null && kpointId == item.id){
                            textView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
                            setSelectItemData(item,isFirstAutoPlay)
                        }else if (itemSelect!=null && itemSelect!!.id == item.id){
                            textView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
                        }else{
                            textView.setTextColor(ContextCompat.getColor(context,R.color.video_content_text_color))
                        }
                    }
                }
            }
        }
        itemListView.adapter = itemAdapter
        chapterAdapter?.apply {
            // Tapping the already selected package does nothing. Otherwise the new package is
            // posted with the reload flag and the grid is rebound to move the highlight.
            this.setOnItemClickListener { adapter, _, position ->
                val search = adapter.getItem(position) as VideoSearch
                if (this@VideoDetailDirectoryFragment.search == search){
                    return@setOnItemClickListener
                }
                setSelectChapterData(search,true)
                adapter.notifyDataSetChanged()
            }
        }


        itemAdapter?.run {
            // Tapping a group toggles it: it expands when collapsed and collapses when already
            // expanded. Tapping a lesson selects it with autoplay.
            this.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItemViewType(position) == 1){
                    if (adapter.isExpandable(adapter.getItem(position)) && !(adapter.getItem(position) as IExpandable<*>).isExpanded){
                        //展开
                        adapter.expand(position,true)
                    }else{
                        if (adapter.isExpandable(adapter.getItem(position))){
                            adapter.collapse(position,true)
                        }
                    }
                }else{
                    val item = adapter.getItem(position) as VideoChapter
                    setSelectItemData(item,true)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 设置选中的章节
     */
    private fun setSelectChapterData(search: VideoSearch,isReload: Boolean = false){
        this.search = search
        // Only user taps pass isReload, so the default picked during binding stays local.
        if (isReload)EventBus.getDefault().post(VideoDirectoryEvent(search, true))
    }

    /**
     * Advances to the next lesson; nothing happens while no lesson is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nextChapter(nextChapterEvent: NextChapterEvent){

        itemSelect?.let { changeNextPlayerChapter(it) }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_video_fragment_video_directory, container,false)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so no event reaches this fragment after
        // its views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Falls back to -1 and no autoplay when the arguments lack these keys.
            kpointId = getLong("kpointId",-1L)
            isFirstAutoPlay = getBoolean("isAutoPlay",false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before initListView. handleData and the event handlers use
        // null-safe adapter calls, so they are no-ops before the adapters exist.
        EventBus.getDefault().register(this)
        // 初始化列表
        initListView()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setData(videoInfoEvent: VideoInfoEvent<CourseInfo>){
        // Clearing both selections lets the next binding pick defaults again from the new data.
        // kpointId is kept, so the same lesson is looked up again.
        courseInfo = videoInfoEvent.videoDetail
        this.itemSelect = null
        this.search = null
        handleData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setNewVideoUrl(videoDirectoryEvent: VideoDirectoryEvent<*>){
       // Only lesson payloads from other senders change the highlight; package payloads and this
       // fragment's own posts are ignored.
       if (videoDirectoryEvent.data is VideoChapter && itemSelect != videoDirectoryEvent.data){
           itemSelect = videoDirectoryEvent.data as VideoChapter
           itemAdapter?.notifyDataSetChanged()
       }
    }


    companion object{
        fun getInstance(kpointId: Long = -1L):VideoDetailDirectoryFragment{
            return VideoDetailDirectoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("kpointId",kpointId)
                    // Autoplay is on only for a positive id: getInstance(42) autoplays, while the
                    // default -1 does not.
                    putBoolean("isAutoPlay",kpointId>0)
                }
            }
        }
    }
}
