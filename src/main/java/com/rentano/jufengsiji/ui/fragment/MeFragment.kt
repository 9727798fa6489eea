/*
 * Shows the user's profile screen. onResume asks the presenter for data, and setData, the view
 * callback, fills the name, phone, balance and avatar views. setData also caches the balance, the
 * apply flag and the driver and agreement statuses in fields. The click handlers set up in
 * initView read those fields to choose where to go, so a tap before the first setData uses the
 * defaults (false, 0, empty balance). The view is attached to the presenter in initView and
 * detached in onDestroy.
 */
package com.rentano.jufengsiji.ui.fragment

import android.widget.Toast

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseFragment
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.mvp.contract.MeContract
import com.rentano.jufengsiji.mvp.presenter.MePresenter
import com.rentano.jufengsiji.ui.activity.BecomeDriverActivity
import com.rentano.jufengsiji.ui.activity.Setting2Activity
import com.rentano.jufengsiji.ui.activity.SigningActivity
import com.rentano.jufengsiji.ui.activity.TabActivity
import com.rentano.jufengsiji.ui.activity.WalletActivity
import com.rentano.jufengsiji.ui.activity.WithdrawActivity
import com.rentano.jufengsiji.utils.loadHeadImage
import com.lzy.okgo.OkGo

import kotlinx.android.synthetic.main.fragment_me.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class MeFragment : BaseFragment(), MeContract.View {
    //决定进入成为驾驶员页面时的类型
    var isIs_apply: Boolean = false
    //状态
    var status_agreement: Int = 0
    var status_driver: Int = 0
    /**
     * Lazy, so the presenter and its requireActivity call wait until first use in initView, when
     * the fragment has an activity.
     */
    private val mPresenter: MePresenter by lazy { MePresenter(requireActivity()) }
    //余额
    var balance: String = ""
    override fun lazyLoad() {
    }

    override fun initView() {
        mPresenter.attachView(this)
        tv_dzc.onClick {
            // All four order buttons pass type 5; only index differs, 0 to 3 in the order the
            // buttons are wired.
            requireActivity().startActivity<TabActivity>("type" to 5, "index" to 0)
        }
        tv_ysz.onClick {
            requireActivity().startActivity<TabActivity>("type" to 5, "index" to 1)
        }
        tv_ywc.onClick {
            requireActivity().startActivity<TabActivity>("type" to 5, "index" to 2)
        }
        tv_yqx.onClick {
            requireActivity().startActivity<TabActivity>("type" to 5, "index" to 3)
        }
        //余额
        ll_ye.onClick {

            requireActivity().startActivity<WalletActivity>()
        }
        //设置
        tv_sz.onClick {

            requireActivity().startActivity<Setting2Activity>()
        }
        tv_sq.onClick {
            // True sends type 0 and false sends type 1; since the default is false, a tap before
            // data arrives sends 1.
            if (isIs_apply) {
                requireActivity().startActivity<BecomeDriverActivity>("type" to 0)
            } else
                requireActivity().startActivity<BecomeDriverActivity>("type" to 1)
        }
        tv_hetong.onClick {
            // Only status_driver 1 opens signing; any other value, including the default 0, shows
            // the toast instead.
            if (status_driver==1){
                requireActivity().startActivity<SigningActivity>("status_agreement" to status_agreement)
            }else{
                Toast.makeText(requireActivity(),"请先成为驾驶员",Toast.LENGTH_SHORT).show()
            }

        }
        tv_withdraw.onClick {
            // Passes the cached balance string, which stays empty until setData has run.
            requireActivity().startActivity<WithdrawActivity>("balance" to balance)
        }
    }

    override fun setData(info: MeBean) {
        tv_username.text = info.name
        tv_mobile_s.text = info.mobile
        tv_balance.text = info.balance
        balance = info.balance
        loadHeadImage(iv_avatar, info.avatar)
        // These fields feed the click handlers, so later taps use the most recently loaded values.
        isIs_apply = info.isIs_apply
        status_driver = info.status_driver
        status_agreement = info.status_agreement
    }

    override fun getLayoutId() = R.layout.fragment_me
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the data is requested again each time the screen
        // comes back into view, for example after closing the wallet screen.
        mPresenter.getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels this fragment's own pending requests; detachView cancels the presenter's.
        OkGo.getInstance().cancelTag(this)
        mPresenter.detachView()
    }

}
