/*
 * Keeps the rows in one List and implements DataIO on top of it: each change method edits the list
 * and then tells RecyclerView what changed. Subclasses provide a full bind and a payload bind, and
 * onBindViewHolder picks between them. Positions are list indexes, and the list is shared with
 * whoever passed it in.
 */
package com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one row layout; subclasses fill each row in convert. The DataIO
 * calls change the list and refresh the rows.
 */
public abstract class RecycleListBaseAdapter<T> extends RecyclerView.Adapter<RecycleBaseViewHolder> implements DataIO<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDataList;

    public RecycleListBaseAdapter(Context context, int layoutId, List<T> dataList) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // A null list becomes an empty one. Otherwise the caller's list is kept, not copied, so
        // edits made outside show up here without a notify.
        this.mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public abstract void convert(RecycleBaseViewHolder holder, T bean, int position);

    public abstract void convert(RecycleBaseViewHolder holder, T bean, List<Object> payloads, int position);

    @Override
    public RecycleBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleBaseViewHolder holder, int position) {
        convert(holder, mDataList.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecycleBaseViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind. A call such as notifyItemChanged(2, "price") arrives
        // with a payload and goes to the partial convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, mDataList.get(position), payloads, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void replace(T oldMode, T newMode) {
        // An object that is not in the list gives index -1, which List.set rejects with
        // IndexOutOfBoundsException; remove behaves the same way.
        replaceAt(mDataList.indexOf(oldMode), newMode);
    }

    @Override
    public void replaceAt(int id, T model) {
        mDataList.set(id, model);
        notifyItemChanged(id);
    }

    @Override
    public void replaceAll(List<T> data) {
        // If data is this adapter's own list, as returned by getAll, clearing empties it first and
        // nothing is added back; data must not be null.
        mDataList.clear();
        addAll(data);
    }

    @Override
    public void add(T model) {
        // Appending means inserting at the end: with 3 rows the new one goes to index 3, and only
        // that row is announced.
        addAt(mDataList.size(), model);
    }

    @Override
    public void addAt(int id, T model) {
        mDataList.add(id, model);
        notifyItemInserted(id);
    }

    @Override
    public void addAll(List<T> data) {
        addAllAt(mDataList.size(), data);
    }

    @Override
    public void addAllAt(int id, List<T> data) {
        mDataList.addAll(id, data);
        // A bulk insert redraws every row instead of announcing a range.
        notifyDataSetChanged();
    }

    @Override
    public void remove(T model) {
        removeAt(mDataList.indexOf(model));
    }

    @Override
    public void removeAt(int id) {
        mDataList.remove(id);
        notifyItemRemoved(id);
    }

    @Override
    public void removeAll(List<T> data) {
        // Removes every element equal to one in data, duplicates included, and then redraws all
        // rows.
        mDataList.removeAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<T> getAll() {
        return mDataList;
    }

    @Override
    public void setData(List<T> models) {
        replaceAll(models);
    }

    @Override
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public T get(int id) {
        return mDataList.get(id);
    }

    @Override
    public int getSize() {
        return mDataList.size();
    }

    @Override
    public boolean contains(T model) {
        return mDataList.contains(model);
    }
}
