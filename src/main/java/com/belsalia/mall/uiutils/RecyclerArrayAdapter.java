/*
 * Base RecyclerView adapter that keeps a list of item beans, with an optional header at position 0
 * and an optional footer at the last position and the items in between. A header exists when its
 * bean is non-null; a footer needs a non-null bean and bShowFooter. Position checks, getItemCount
 * and getItemViewType all go through hasHeader/hasFooter, so adapter positions shift by one when a
 * header exists. The final create, bind and recycle methods pass each call to the header, footer
 * or item hook, and subclasses supply only item creation and binding. The mutators change the list
 * and then send the matching notify call with header-adjusted positions.
 */
package com.belsalia.mall.uiutils;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 基于RecyclerView.Adapter
 * 封装的添加删除数据
 * 支持HeaderView、FootView
 * 只需直接在子类中实现根局Item的ViewHolder以及单个Item的绑定数据即可
 * add()、addAll()、appendAll()、remove()、clear()等方法为集合数据的对外操作方法
 *
 * @param <VH> 要创建的ViewHolder类型 必须继承RecyclerView.ViewHolder
 * @param <M>  数据Bean类型
 * @param <H>  HeaderView数据Bean类型
 * @param <F>  FootView数据Bean类型
 */
public abstract class RecyclerArrayAdapter<VH extends RecyclerView.ViewHolder, M, H, F>
        extends RecyclerView.Adapter<VH> {

    /**
     * View types are negative. The final onCreateViewHolder sends every type other than the header
     * and footer values to onCreateItemViewHolder, so a subclass that overrides getItemViewType
     * can add its own item types.
     */
    protected static final int TYPE_HEADER = -2;
    protected static final int TYPE_ITEM = -1;
    protected static final int TYPE_FOOTER = -3;

    private List<M> items = new ArrayList<>();
    private H header;
    private F footer;
    /**
     * The footer is counted only while this flag is true and the footer bean is non-null;
     * showFooter and hideFooter toggle it.
     */
    private boolean bShowFooter = true;

    @NonNull
    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh;
        if (isHeaderType(viewType)) {
            vh = onCreateHeaderViewHolder(parent, viewType);
        } else if (isFooterType(viewType)) {
            vh = onCreateFooterViewHolder(parent, viewType);
        } else {
            vh = onCreateItemViewHolder(parent, viewType);
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        if (isHeaderPosition(position)) {
            onBindHeaderViewHolder(holder, position);
        } else if (isFooterPosition(position)) {
            onBindFooterViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public final void onViewRecycled(@NonNull VH holder) {
        // The holder's current adapter position, not its view type, decides which recycle hook
        // runs.
        int position = holder.getAdapterPosition();
        if (isHeaderPosition(position)) {
            onHeaderViewRecycled(holder);
        } else if (isFooterPosition(position)) {
            onFooterViewRecycled(holder);
        } else {
            onItemViewRecycled(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with a header and a visible footer give 12, with the header at 0,
        // items at 1 to 10 and the footer at 11.
        int itemCount = items.size();
        if (hasHeader()) {
            itemCount++;
        }
        if (hasFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * 添加头布局
     *
     * @param header bean数据
     */
    public void setHeader(H header) {
        boolean hadHeader = hasHeader();
        this.header = header;
        // Only position 0 is notified: as an insert, a removal or a change, depending on whether
        // a header was present before and after.
        if (hadHeader && header != null) {
            notifyItemChanged(0);
        } else if (hadHeader) {
            notifyItemRemoved(0);
        } else if (header != null) {
            notifyItemInserted(0);
        }
    }

    @Nullable
    public H getHeader() {
        return header;
    }


    /**
     * 获取对应position的itemBean
     *
     * @param position RecyclerView的position
     * @return itemBean
     */
    public M getItem(int position) {
        int pos = position;
        // Maps an adapter position to a list index: with a header, position 3 reads items.get(2).
        // Position 0 is left unchanged, and an index outside the list throws from List.get.
        if (hasHeader() && hasItems() && position > 0) {
            //有头部布局时，position需减去头部占的一位
            pos = position - 1;
        }
        return items.get(pos);
    }

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public void showFooter() {
        bShowFooter = true;
        notifyDataSetChanged();
    }

    /**
     * 隐藏FooterView
     */
    public void hideFooter() {
        bShowFooter = false;
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // Depends on getItemCount, so the footer position moves whenever items are added or
        // removed.
        return hasFooter() && position == getItemCount() - 1;
    }

    public boolean hasHeader() {
        return getHeader() != null;
    }

    protected boolean hasFooter() {
        return getFooter() != null && bShowFooter;
    }

    public boolean hasItems() {
        return items.size() > 0;
    }

    public void add(M item) {
        items.add(item);
        // Gives the new item's adapter position. With a header and two earlier items, the list
        // grows to 3 and position 3 is notified; without a header, position 2 is notified.
        notifyItemInserted(hasHeader() ? items.size() : items.size() - 1);
    }

    public void add(int position, M item) {
        items.add(position, item);
        // position is a list index; the notified adapter position adds one for the header.
        notifyItemInserted(hasHeader() ? position + 1 : position);
    }

    public void addAll(Collection<? extends M> item) {
        if (item != null) {
            // Replaces the whole list instead of extending it, then does a full refresh; a null
            // collection leaves everything untouched.
            items.clear();
            items.addAll(item);
            notifyDataSetChanged();
        }
    }

    public void addAll(M... items) {
        addAll(Arrays.asList(items));
    }

    public void appendAll(Collection<? extends M> item) {
        if (item != null && item.size() > 0) {
            // Computed before adding: with a header and 4 existing items, 3 appended items are
            // announced at adapter positions 5 to 7. Null or empty input sends no notification.
            int startPosition = hasHeader() ? items.size() + 1 : items.size();
            items.addAll(item);
            notifyItemRangeInserted(startPosition, item.size());
        }
    }


    public void appendAll(int position, Collection<? extends M> item) {
        if (item != null) {
            items.addAll(position, item);
            notifyItemRangeInserted(hasHeader() ? position + 1 : position, item.size());
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(M item) {
        // If the item is absent, indexOf gives -1 and List.remove(-1) throws
        // IndexOutOfBoundsException before any notify call.
        int index = items.indexOf(item);
        items.remove(index);
        notifyItemRemoved(hasHeader() ? index + 1 : index);
    }

    public List<M> getAll() {
        // Returns the backing list itself, so changes made through it bypass the notify calls.
        return items;
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }


    /**
     * 创建HeaderViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return HeaderViewHolder
     */
    @Nullable
    protected VH onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null by default. A subclass that sets a header must override this, because
        // onCreateViewHolder returns whatever it gets.
        return null;
    }

    /**
     * 创建FooterViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return FooterViewHolder
     */
    @Nullable
    protected VH onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * 创建ItemViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return ItemViewHolder
     */
    @NonNull
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);


    protected void onBindHeaderViewHolder(@NonNull VH holder, int position) {
    }

    protected void onBindFooterViewHolder(@NonNull VH holder, int position) {
    }

    protected abstract void onBindItemViewHolder(@NonNull VH holder, int position);


    protected void onHeaderViewRecycled(VH holder) {
    }

    protected void onFooterViewRecycled(VH holder) {
    }

    protected void onItemViewRecycled(VH holder) {
    }

}
