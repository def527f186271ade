package com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter;

import java.util.List;

/**
 *
 * 数据操作接口
 *
 * 对列表数据实现增删改查操作
 */
public interface DataIO<T> {

    /**
     * 数据修改
     */
    void replace(T oldMode, T newMode);

    /**
     * 指定位置数据修改
     */
    void replaceAt(int id, T model);

    /**
     * 多数据修改
     */
    void replaceAll(List<T> data);

    /**
     * 数据添加
     */
    void add(T model);

    /**
     * 指定位置添加
     */
    void addAt(int id, T model);

    /**
     * 数据全部添加
     */
    void addAll(List<T> data);

    /**
     * 指定位置数据全部添加
     */
    void addAllAt(int id, List<T> data);

    /**
     * 数据删除
     */
    void remove(T model);

    /**
     * 指定位置数据删除
     */
    void removeAt(int id);

    /**
     * 多个数据删除
     */
    void removeAll(List<T> data);

    /**
     * 获取所有数据
     */
    List<T> getAll();

    /**
     * 设置数据
     */
    void setData(List<T> models);

    /**
     * 数据清除
     */
    void clear();

    /**
     * 获取指定位置的数据
     */
    T get(int id);

    /**
     * 获取数据大小
     */
    int getSize();

    /**
     * 是否包含
     */
    boolean contains(T model);
}
