/*
 * handleIntent puts the URL under IMAGE_URL. onCreate reads it back and loads it into viewPhoto
 * through loadAsImg, with no placeholder or error drawable.
 */
package cn.torlaro.common_imgload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import cn.torlaro.common_imgload.extend.loadAsImg

import com.zallerel.hdf.R

/**
 * Shows one image full screen; a tap closes it.
 */
class PhotoViewActivity : AppCompatActivity() {

    companion object {
        const val IMAGE_URL = "imageUrl"

        @JvmStatic
        fun handleIntent(context: Context, url: String): Intent =
            Intent(context, PhotoViewActivity::class.java).putExtra(IMAGE_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_imgload_activity_photo_view)
        // Throws NullPointerException if the layout has no viewPhoto.
        val image = findViewById<ImageView>(R.id.viewPhoto)!!
        // A missing extra gives null, which is passed to Glide as the model.
        image.loadAsImg(intent.getStringExtra(IMAGE_URL))
        image.setOnClickListener { finish() }
    }
}
