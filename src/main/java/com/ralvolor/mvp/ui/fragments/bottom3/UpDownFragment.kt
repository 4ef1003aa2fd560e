/*
 * Shows an upgrade page for a device. It either starts the upgrade from a package already saved on
 * the phone or downloads one over FTP. initPage reads back the arguments that newInstance packed.
 * doBusiness then uses isNeedUpdate to pick between the up-to-date label and the action button,
 * and setLatestVersionInfo styles that button by whether the local package exists. Tapping it
 * requests storage permission, and a full grant leads to upDate. When a download finishes,
 * checkVersion queries the server and reruns doBusiness so the button matches the new file state.
 */
package com.ralvolor.mvp.ui.fragments.bottom3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rxjava.rxlife.RxLife
import com.ralvolor.mvp.R
import com.ralvolor.mvp.databinding.FragmentUpDownBinding
import com.ralvolor.mvp.global.base.BaseFragment
import com.ralvolor.mvp.model.LatestVersionBean
import com.ralvolor.mvp.rxwapper.RxWrapper
import com.ralvolor.mvp.util.FTPDownloadTask
import com.ralvolor.mvp.util.FileUtils
import com.ralvolor.mvp.util.ToastUtil
import com.ralvolor.mvp.util.setOnNoMultiClick
import java.io.File

/**
 * 在线升级
 */
class UpDownFragment : BaseFragment() {
    /**
     * Set in getContentView, and every view access below assumes that has already run.
     */
    private lateinit var binding: FragmentUpDownBinding
    /**
     * Local package path. It stays null until setLatestVersionInfo builds it, and that happens
     * only when an update is needed.
     */
    private var file: File? = null
    /**
     * initPage must fill this from arguments before doBusiness reads it, or the lateinit access
     * throws.
     */
    private lateinit var latestVersionBean: LatestVersionBean
    /**
     * Holds the pile_code argument. It names the local package file and is the query key in
     * checkVersion.
     */
    private var materialNo: String? = null
    private var mBleName: String? = null
    private var mPileName: String? = null


    companion object {
        @JvmStatic
        fun newInstance(latestVersion: LatestVersionBean,pileCode:String,bleName:String,pileName:String) = UpDownFragment().apply {
            // These keys must match the ones read in initPage. The bean goes in as Serializable so
            // it can live in the Bundle.
            arguments = Bundle().apply {
                putSerializable("UPDATE_DATA", latestVersion)
                putString("pile_code",pileCode)
                putString("ble_name",bleName)
                putString("pile_name",pileName)
            }
        }
    }

    override fun getContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUpDownBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        arguments?.let {
            // This cast throws if UPDATE_DATA is missing or has another type. With no arguments at
            // all the bean stays uninitialized.
            latestVersionBean = it.getSerializable("UPDATE_DATA") as LatestVersionBean
            materialNo = it.getString("pile_code")
            mBleName = it.getString("ble_name")
            mPileName = it.getString("pile_name")

        }
    }

    override fun initListener() {
        binding.toolBarA.setNavigationOnClickListener {
            pop()
        }
        // Both clicks go to onWidgetClick, which dispatches by view id.
        binding.tvHelp.setOnClickListener(this)
        binding.goCheck.setOnClickListener(this)
    }

    override fun doBusiness() {
        val latestVersion = latestVersionBean

        // Exactly one of these two views is visible at a time.
        binding.tvVerStatus.isVisible = !latestVersion.isNeedUpdate
        binding.goCheck.isVisible = latestVersion.isNeedUpdate
        if (latestVersion.isNeedUpdate) {
            setLatestVersionInfo(latestVersion)
        }
    }

    override fun destoryBinding() {
    }

    override fun onWidgetClick(view: View?) {
        when (view?.id) {
            R.id.tv_help -> start(HelpFragment.newInstance())
            R.id.go_check -> requestPermission()
            else -> {
            }
        }
    }

    private fun setLatestVersionInfo(latestVersion: LatestVersionBean) {
        //显示最新版本信息；
        latestVersion.let {
            latestVersionBean = it
            binding.tvVerName.text = it.pileTypeName
            binding.tvVerSize.text = it.fileSize
            binding.tvContent.text = "版本更新内容：\n" + it.versionDesc

            // Example: materialNo "P100" and versionNo "v1.2" give getAPKbasePath() + "/P100v1.2".
            // A null materialNo puts the text "null" into the name.
            file = File("${FileUtils.getAPKbasePath()}${File.separator}${materialNo}${latestVersionBean.versionNo}")
            file?.let {
                // An existing file gives the button the offline-upgrade style and label, otherwise
                // the download style. upDate tests the same file to choose its branch.
                if (it.exists()) {
                    binding.goCheck.apply {
                        text = "离线升级"
                        background = this@UpDownFragment.activity?.getDrawable(R.drawable.private_pile_status_update_shape)
                        this.setTextColor(this@UpDownFragment.activity?.resources?.getColor(R.color.colorPrimary)!!)
                    }
                } else {
                    binding.goCheck.apply {
                        text = "下载升级包"
                        background = this@UpDownFragment.activity?.getDrawable(R.drawable.private_pile_status_charge_shape)
                        this.setTextColor(this@UpDownFragment.activity?.resources?.getColor(R.color.white)!!)
                    }
                }
            }
        }
    }


    fun upDate() {
        // Depends on file having been set by setLatestVersionInfo. The button that leads here is
        // visible only when that method has run.
        if (file!!.exists()) {
            // replace removes every "v", so "v1.2" reaches the next page as "1.2". Null strings
            // fall back to empty.
            start(UpdateStatusFragment.newInstance(materialNo ?: "",file?.path ?: "",
                mBleName ?: "",latestVersionBean.versionNo.replace("v", "")))
        } else {
            //可以下载
           val mDialog: MaterialDialog = MaterialDialog(requireContext())
                .customView(R.layout.dialog_download, null, false, true, false, false).apply {
                // Outside touches cannot close the dialog, so it closes only through its buttons
                // or the finish callback.
                cancelOnTouchOutside(false)
            }

            val tvTitle: TextView = mDialog.findViewById(R.id.tv_title)
            val tvSure: TextView = mDialog.findViewById(R.id.tv_commit)
            val tvCancel: TextView = mDialog.findViewById(R.id.tv_cancel)
            val tvUserCancel: TextView = mDialog.findViewById(R.id.tv_know)
            val tvContent: TextView = mDialog.findViewById(R.id.tv_content)
            val progressBar: ProgressBar = mDialog.findViewById(R.id.progressBar)
            val clProgress: ConstraintLayout = mDialog.findViewById(R.id.cl_progress)
            mDialog.window!!.setDimAmount(0f)
            var desc = String.format(
                resources.getString(R.string.download_des),
                mPileName,
                latestVersionBean.versionNo
            )
            tvContent.text = desc


            // The remote path joins versionDownloadPath and fileName. The local name uses the same
            // materialNo + versionNo pattern that setLatestVersionInfo checks, so a saved download
            // later switches the button to the offline style.
            val task = FTPDownloadTask(
                latestVersionBean.ftpServerPath,
                latestVersionBean.ftpServerPort.toInt(),
                latestVersionBean.ftpServerUser,
                latestVersionBean.ftpServerPassword,
                "${latestVersionBean.versionDownloadPath}${File.separator}${latestVersionBean.fileName}",
                "${File.separator}${materialNo}${latestVersionBean.versionNo}",
                object : FTPDownloadTask.DownloadListener {
                    override fun onProgress(progress: Int) {
                        progressBar.progress = progress
                    }

                    // Runs whatever result reports: the dialog closes and checkVersion refreshes
                    // the page.
                    override fun onFinish(result: Boolean?, mFilePath: String?) {
                        mDialog.dismiss()
                        checkVersion()
                    }

                })

            // Confirming turns the dialog into progress mode. The title and text change, the
            // progress area and a stop button appear, and confirm and cancel hide before the task
            // starts.
            tvSure.setOnNoMultiClick {
                onMultiClick {
                    tvTitle.text = "下载升级包"
                    tvContent.text = "下载中，请勿退出APP，且保持网络状态稳定"
                    clProgress.visibility = View.VISIBLE
                    tvUserCancel.visibility = View.VISIBLE
                    tvSure.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                    task.execute()
                }
            }
            tvCancel.setOnNoMultiClick {
                onMultiClick {
                    mDialog.dismiss()
                }
            }

            tvUserCancel.setOnNoMultiClick {
                onMultiClick {
                    // Cancels the running task with interruption allowed, then closes the dialog.
                    task.cancel(true)
                    mDialog.dismiss()
                }
            }

            mDialog.show()

        }
    }

    /**
     * Shows a loading indicator and queries the latest version for materialNo. RxLife ties the
     * subscription to this fragment and delivers results on the main thread.
     */
    fun checkVersion() {
        showLoading()
        RxWrapper.getLatestVersionInfo(materialNo)
            .to(RxLife.toMain(this))
            .subscribe({
                dismissLoading()
                // A non-null reply reruns doBusiness, which recomputes the button from whether the
                // file now exists. A null reply only shows a toast.
                if (it != null) {
                    doBusiness()
                } else {
                    ToastUtils.showShort("暂未查询到设备信息！")
                }
            }, {
                showErrorMsg(it)
            })
    }


    /**
     * 请求存储权限
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Continues only when every requested permission was granted.
                    if (all) {
                        upDate()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // never means the user blocked further prompts, so the system settings page
                    // for these permissions opens instead.
                    if (never) {
                        ToastUtil.showToast("权限被拒绝，无法下载升级包！请手动开启权限")
                        XXPermissions.startPermissionActivity(this@UpDownFragment, permissions)
                    } else {
                        ToastUtil.showToast("权限被拒绝，无法下载升级包！")
                    }
                }

            })

    }
}
