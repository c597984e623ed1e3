/*
 * Shows a full-screen, untitled guide made of one page per image in the guidePager resource array,
 * with a page indicator that is hidden on the last page. initViewPager loads the array into
 * guideImg before it attaches the adapter, because getCount and instantiateItem read that field.
 * Clicks on the start button, the pager and each image go to handlers from app.guide, which get
 * either the activity or the adapter. Pressing back runs the normal back handling and then routes
 * to "/app/main".
 */
package com.zallerel.hdf.ui.guide

import android.content.res.TypedArray
import app.guide.GuideLastPageClick
import app.guide.GuidePageEndClick
import app.guide.GuideStartClick
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.torlaro.module_arch.ui.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zallerel.hdf.R

import kotlinx.android.synthetic.main.act_guide.*

@Route(path = "/app/main/guide")
class GuideAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature and full-screen flags are set before setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hides both the navigation bar and the status bar, on top of the full-screen window flag.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(R.layout.act_guide)
        // Runs after setContentView, because it uses the synthetic view references from act_guide.
        initViewPager()
        viewBtnToMain.setOnClickListener(GuideStartClick(this))
        viewViewPager.setOnClickListener(GuidePageEndClick(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the guide still routes on to the main screen after
        // the back press.
        ARouter.getInstance().build("/app/main").navigation()
    }

    //    ViewPager页面数据源
    var guideImg: TypedArray? = null
    private fun initViewPager() {
//        获取导航界面图像资源
        this.guideImg = resources.obtainTypedArray(R.array.guidePager)
//        监听ViewPager滑动到最后一页时，隐藏指示器
        viewViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // For example, with 4 images the count is 4, so selecting index 3 hides the indicator
            // and swiping back to 2 shows it again.
            override fun onPageSelected(p0: Int) {
                viewViewPager.apply {
                    if (p0 == adapter!!.count - 1)
                        viewPageIndicator.visibility = View.GONE
                    else
                        viewPageIndicator.visibility = View.VISIBLE
                }

            }

        })
//        ViewPager适配器
        viewViewPager.adapter =
            object :
                PagerAdapter(), GuidePagerOwner {
                // The adapter hands out the hosting activity through this property, so the click
                // handlers built with the adapter can reach it.
                override val guide: GuideAct get() = this@GuideAct

                override fun getCount(): Int {
                    // If the array was never loaded, the count is 0 and the pager shows no pages.
                    return this@GuideAct.guideImg?.length() ?: 0
                }

                // The key returned by instantiateItem is the image view itself, so it can be
                // removed from the container directly.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                // Builds each page on demand as a full-size, centre-cropped image view. Glide
                // loads the drawable at this position into it.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val img = AppCompatImageView(this@GuideAct)
                    img.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    img.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(img).load(this@GuideAct.guideImg?.getDrawable(position)).into(img)
                    // Here this is the adapter, not the activity, so the handler receives the
                    // GuidePagerOwner.
                    img.setOnClickListener(GuideLastPageClick(this))
                    container.addView(img)
                    return img
                }
            }
    }
}
