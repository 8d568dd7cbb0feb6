package com.cyvofen.magicacademy.home.ui.mine

import android.widget.ImageView
import app.image.ImageLoader
import com.cyvofen.magicacademy.homepage.R

/**
 * Loads the avatar at [url], with the default avatar while it loads and when it fails.
 */
fun ImageView.loadAvatar(url: String?) {
    ImageLoader.load(url.orEmpty()).placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(this)
}
