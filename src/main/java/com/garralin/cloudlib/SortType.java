package com.garralin.cloudlib;

//排序方式：正序、降序、不排序
public enum SortType {
    /**
     * Sort direction for the area column; code compares by identity, as in mjSortType ==
     * SortType.Asc.
     */
    Asc, //正序
    Desc, //逆序
    None //不排序
}
