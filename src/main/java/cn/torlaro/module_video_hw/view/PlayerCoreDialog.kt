/*
 * A bottom sheet that lets the user pick one of three player core keys and keeps the choice in the
 * "Config" preferences under "player_core". Three checkboxes show the choice, and exactly one is
 * checked at a time. After the view is created, the row click handlers are wired and the stored
 * key is shown without notifying anyone. A tap saves the key, updates the boxes, passes the key to
 * the listener and dismisses the sheet.
 */
package cn.torlaro.module_video_hw.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import cn.torlaro.module_video_hw.R
import com.blankj.utilcode.util.SPUtils

class PlayerCoreDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Receives the picked key on user taps only. When it is null, a tap still saves the key and
     * closes the sheet.
     */
    private var checkedListener: ((playerCore: String)->Unit)? = null



    /**
     * 更改视频播放器内核
     */
    private fun  changePlayerCore(playerCore : String){
        // Writes to the same file and key that initData reads, so the next opening shows this
        // choice.
        SPUtils.getInstance("Config").put("player_core",playerCore)
    }

    /**
     * 初始化数据 从本地缓存读取使用播放器内核信息
     */
    private fun initData(){
        // Any stored value other than "IjkPlayer" or "system", including a missing one, falls into
        // setCheckState's else branch and shows ExoPlayer as checked.
        var playerCore = SPUtils.getInstance("Config").getString("player_core")
        // isUserTouch is false here, so restoring the saved state neither fires the listener nor
        // closes the sheet.
        setCheckState(playerCore,false)
    }

    /**
     * 初始化布局的事件
     */
    private fun initLayoutListener(){
        // view!! only holds between onCreateView and onDestroyView, which is why this runs from
        // onViewCreated. Each click saves the key before updating the boxes.
        view!!.findViewById<ConstraintLayout>(R.id.viewLayoutExo).setOnClickListener {
            changePlayerCore("ExoPlayer")
            setCheckState("ExoPlayer")
        }
        view!!.findViewById<ConstraintLayout>(R.id.viewLayoutIjk).setOnClickListener {
            changePlayerCore("IjkPlayer")
            setCheckState("IjkPlayer")
        }
        view!!.findViewById<ConstraintLayout>(R.id.viewLayoutSys).setOnClickListener {
            changePlayerCore("system")
            setCheckState("system")
        }
    }


    /**
     * 设置选中状态
     * @param playerCore 播放器Key
     * @param isUserTouch 是否是由用户触发
     */
    private fun setCheckState(playerCore : String,isUserTouch : Boolean = true){
        // Any key that is not matched selects the ExoPlayer box.
        when(playerCore){
            "IjkPlayer" -> {
                view!!.findViewById<CheckBox>(R.id.viewCheckIJK).isChecked = true
                view!!.findViewById<CheckBox>(R.id.viewCheckEXO).isChecked = false
                view!!.findViewById<CheckBox>(R.id.viewCheckSys).isChecked = false
            }
            "system" -> {
                view!!.findViewById<CheckBox>(R.id.viewCheckIJK).isChecked = false
                view!!.findViewById<CheckBox>(R.id.viewCheckEXO).isChecked = false
                view!!.findViewById<CheckBox>(R.id.viewCheckSys).isChecked = true
            }
            else ->{
                view!!.findViewById<CheckBox>(R.id.viewCheckIJK).isChecked = false
                view!!.findViewById<CheckBox>(R.id.viewCheckEXO).isChecked = true
                view!!.findViewById<CheckBox>(R.id.viewCheckSys).isChecked = false
            }
        }
        // Only user-driven changes notify the listener and close the dialog.
        if(isUserTouch){
            checkedListener?.invoke(playerCore)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置样式
        setStyle(STYLE_NO_TITLE,R.style.bottomSheetDayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.module_video_setting_player_dialog,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayoutListener()    //初始化布局事件
        initData()              //初始化数据
    }

    /**
     * Must be set before the user taps a row; otherwise the choice is only saved.
     */
    fun setOnItemCheckedListener(listener : (playerCore: String)->Unit){
        checkedListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
