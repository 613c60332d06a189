/*
 * Opens a titled screen that hosts LawKnowledgeListActivity.LawKnowledgeListFragment for one type.
 * start packs the title and type into the intent extras, initView reads the title into the
 * toolbar, and initData passes the type to the fragment.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class NewsListActivity : BaseBindingActivity() {

    companion object {
        fun start(context: Context, title: String?, type: String?) {
            val intent = Intent(context, NewsListActivity::class.java)
            // The keys "type" and "title" must match the getStringExtra calls below; a null value
            // comes back as null.
            intent.putExtras(bundleOf("type" to type, "title" to title))
            context.startActivity(intent)
        }
    }

    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        // The fragment is added into flContainer.
        FragmentUtils.add(
            supportFragmentManager,
            LawKnowledgeListActivity.LawKnowledgeListFragment.newInstance(intent.getStringExtra("type")),
            R.id.flContainer
        )
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        binding.toolBar.tvTitle.text=title
    }

    override fun initListener() {
    }
}
