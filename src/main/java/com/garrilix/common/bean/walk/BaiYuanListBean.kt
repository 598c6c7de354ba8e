package com.garrilix.common.bean.walk

/** The hundred-yuan cash red packets: each one's title and money. */
class BaiYuanListBean(var list: List<Item> = emptyList()) {
    class Item(var title: String = "", var money: String = "")
}
