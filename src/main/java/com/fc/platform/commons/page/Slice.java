package com.fc.platform.commons.page;

/**
 * 分片数据
 */
public interface Slice<T> {

}
