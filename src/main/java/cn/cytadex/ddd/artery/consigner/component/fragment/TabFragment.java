package cn.cytadex.ddd.artery.consigner.component.fragment;

import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;

/**
 * Base of the fragments shown as tabs of MainActivity.
 */
public abstract class TabFragment extends BaseFragment {
}
