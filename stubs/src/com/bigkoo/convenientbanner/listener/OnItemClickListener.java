// Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener (ConvenientBanner library, not served by any reachable registry): a page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
