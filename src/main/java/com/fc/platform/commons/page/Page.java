package com.fc.platform.commons.page;

/**
 * 继承Slice接口, 增加一些分页属性
 */
public interface Page<T> extends Slice<T> {

    // 总页数
    int getTotalPages();

    // 总元素数
    long getTotalElements();

}
