/*
 * Turns a tapped banner into navigation through ARouter. For banners of type 3, handleBannerAction
 * chooses a route key and flags: SECKILL marks a flash-sale item and PATCHWORK a group item, and
 * both use relDataType as the key. Any other goodsType is used as the key itself. handleRoute maps
 * that key to a destination path and attaches goodsId under spikeId, grabId or a type-specific id.
 * Banners of any other type open "/main/web" with their previewUrl. For example, type 3 with
 * goodsType "SECKILL", relDataType "LIVE" and goodsId 42 opens "/live/detail" with spikeId=42.
 */
package com.zallerel.module_public.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.entity.BannerEntity

object BannerUtils {
    /**
     * A key not listed in the when causes no navigation. isSpike is tested before isGrab, so it
     * wins if both flags are true.
     */
    private fun handleRoute(type:String, banner:BannerEntity, isGrab:Boolean, isSpike:Boolean){
        when (type) {
            "PACKAGE","COURSE" -> {
                val pathStr = "/video/detail"
                // Course and package banners share the video page, and course packages fall back
                // to the extra key courseId.
                ARouter.getInstance().build(pathStr)
                    .apply {
                        if(isSpike){
                            withLong("spikeId", banner.goodsId)
                        }else if(isGrab){
                            withLong("grabId", banner.goodsId)
                        }else{
                            withLong("courseId", banner.goodsId)
                        }
                    }.navigation()
            }
            "LIVE" -> {
                // Live banners use the same three-way extra key as courses, with courseId as the
                // default.
                val pathStr = "/live/detail"
                ARouter.getInstance().build(pathStr)
                    .apply {
                        if(isSpike){
                            withLong("spikeId", banner.goodsId)
                        }else if(isGrab){
                            withLong("grabId", banner.goodsId)
                        }else{
                            withLong("courseId", banner.goodsId)
                        }
                    }
                    .navigation()
            }
            "CLASSES" -> {
                // Class banners fall back to classesId when neither flag is set.
                val pathStr = "/movable/classes/detail"
                ARouter.getInstance().build(pathStr)
                    .apply {
                        if(isSpike){
                            withLong("spikeId", banner.goodsId)
                        }else if(isGrab){
                            withLong("grabId", banner.goodsId)
                        }else{
                            withLong("classesId", banner.goodsId)
                        }
                    }
                    .navigation()
            }
            "BOUTIQUEEXAM" -> {
                // Exam papers ignore both flags and always send goodsId as paperId.
                val pathStr = "/exam/paper/detail"
                ARouter.getInstance().build(pathStr)
                    .withLong("paperId", banner.goodsId)
                    .navigation()
            }
            "MOCKEXAM" -> {
                // Mock exams also ignore the flags and always send mockId.
                val pathStr = "/exam/online/mock/index"
                ARouter.getInstance().build(pathStr)
                    .withLong("mockId", banner.goodsId)
                    .navigation()
            }
            "BOOK" -> {
                val path = "/book/detail"
                ARouter.getInstance().build(path)
                    .apply {
                        if(isSpike){
                            withLong("spikeId", banner.goodsId)
                        }else if(isGrab){
                            withLong("grabId", banner.goodsId)
                        }else{
                            // Books without a flag pass goodsId as bookId.
                            withLong("bookId", banner.goodsId)
                        }
                    }
                    .navigation()
            }
        }
    }
    fun handleBannerAction(banner:BannerEntity){
        when(banner.type){
            3->{
                // For SECKILL and PATCHWORK, the destination comes from relDataType. Every other
                // goodsType is routed by its own value.
                when(banner.goodsType){
                    "SECKILL"->handleRoute(banner.relDataType,banner,false, true)
                    "PATCHWORK"->handleRoute(banner.relDataType,banner,true,false)
                    else -> handleRoute(banner.goodsType,banner,false,false)
                }
            }
            else->{
                // takeIf drops both a null and an empty previewUrl, so nothing navigates in those
                // cases.
                banner.previewUrl?.takeIf { it.isNotEmpty() }?.apply {
                    ARouter.getInstance()
                        .build("/main/web")
                        .withString("url", banner.previewUrl)
                        .navigation()
                }
            }
        }
    }
}
