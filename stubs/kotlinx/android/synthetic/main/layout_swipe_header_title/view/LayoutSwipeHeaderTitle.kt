/*
 * Stand-in for the accessors that the Kotlin Android Extensions compiler plugin generates for
 * layout_swipe_header_title (the plugin is not served): each view of that layout that
 * SwipeHeaderTitleView reads, found by id below the receiver (the layout holds each one).
 */
package kotlinx.android.synthetic.main.layout_swipe_header_title.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalnevan.common.R

val View.header_cl_container: ViewGroup
    get() = findViewById<ViewGroup>(R.id.header_cl_container)!!

val View.header_title_view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.header_title_view_pager)!!

val View.header_title_image_left: ImageView
    get() = findViewById<ImageView>(R.id.header_title_image_left)!!

val View.header_title_image_right: ImageView
    get() = findViewById<ImageView>(R.id.header_title_image_right)!!

val View.header_view_hide_left: View
    get() = findViewById<View>(R.id.header_view_hide_left)!!

val View.header_view_hide_right: View
    get() = findViewById<View>(R.id.header_view_hide_right)!!
