/*
 * Hosts the exam home page's banner and four entry buttons. onViewCreated wires the banner loader,
 * the click listeners and two observers, then asks the shared ExamIndexViewModel to load banners.
 * The shared syncing flag is stored by updateVisibility in the private syncing field, which
 * isSyncing exposes. The companion functions are @JvmStatic, so code outside the class can call
 * them as plain static methods with the fragment passed in.
 */
package com.zallerel.hdf.exam.ui_new.index.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel
import com.zallerel.module_public.entity.BannerEntity
import exam.index.banner.binding.BannerImageAdapter
import exam.index.banner.binding.BannerItemClickListener
import exam.index.banner.binding.BannerListObserver
import exam.index.banner.binding.BannerVisibilityObserver
import exam.index.banner.binding.ExamIndexViewModelProvider
import exam.index.banner.binding.MistakesClickListener
import exam.index.banner.binding.MockExamClickListener
import exam.index.banner.binding.OnlineMockClickListener
import exam.index.banner.binding.PaperIndexClickListener
import kotlinx.android.synthetic.main.exam_frag_banner.*

/**
 * 考试首页的 banner 与入口：错题、模考、在线模考、精品试卷（错题和模考要等同步结束）
 */
class BannerFrag : BaseFragmentMVVM() {

    // Created lazily on first access in onViewCreated. Observers use viewLifecycleOwner, so they
    // stop with the view rather than with the fragment.
    val viewModel: ExamIndexViewModel by lazy(ExamIndexViewModelProvider(this))

    // Copy of the last syncing value passed to updateVisibility; it is false until the first call.
    private var syncing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewXBanner.loadImage(BannerImageAdapter)
        viewXBanner.setOnItemClickListener(BannerItemClickListener)
        viewTvMistakes.setOnClickListener(MistakesClickListener(this))
        viewTvMock.setOnClickListener(MockExamClickListener(this))
        viewTvOnlineMock.setOnClickListener(OnlineMockClickListener)
        viewTvPaper.setOnClickListener(PaperIndexClickListener)
        viewModel.getBannerData().observe(viewLifecycleOwner, BannerListObserver<List<BannerEntity>>(this))
        viewModel.syncing.observe(viewLifecycleOwner, BannerVisibilityObserver<Boolean>(this))
        viewModel.loadBanner()
    }

    companion object {
        //与考试首页共用 ViewModel
        @JvmStatic
        fun <VM : BaseViewModel> getViewModel(frag: BannerFrag, c: Class<VM>): Any =
            ((frag.parentFragment as? BaseFragmentMVVM) ?: frag).setViewModel(c)

        @JvmStatic
        fun showBanners(frag: BannerFrag, list: List<BannerEntity>) {
            // An empty list hides the banner; the list is passed to the banner either way.
            frag.viewXBanner.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            frag.viewXBanner.setBannerData(R.layout.home_item_banner, list)
        }

        //同步中错题、模考入口置灰
        @JvmStatic
        fun updateVisibility(frag: BannerFrag, syncing: Boolean) {
            frag.syncing = syncing
            // Only the alpha changes, so both views stay clickable. The stored flag read through
            // isSyncing is what tells the syncing state apart.
            frag.viewTvMistakes.alpha = if (syncing) 0.5f else 1f
            frag.viewTvMock.alpha = if (syncing) 0.5f else 1f
        }

        @JvmStatic
        fun isSyncing(frag: BannerFrag): Boolean = frag.syncing
    }
}
