package com.BelvoNo;

import java.util.List;
import java.util.Map;

public class PageHelper<T> {

    //每页显示数量
    private int perPage = 10;
    // 当前页码
    private int currentPage = 1;
    //总页数
    private int pageNum = 1;
    //当前子list
    private List<Map<String, Object>> childData;
    //所有数据
    private List<Map<String, Object>> allData;
    //总记录数
    private int allNum;

    /**
     * A linePerPage of 0 or less falls back to the default perPage, and a
     * null list throws at size().
     */
    public PageHelper(List<Map<String, Object>> data,int linePerPage) {

        this.allData = data;

        if (linePerPage > 0) {
            this.perPage = linePerPage;
        }

        // Takes perPage - 1 rows, one short of a page; currentList rebuilds childData before
        // use.
        if (allData != null && allData.size() > perPage) {
            //初始子List取所有数据List的前perPage-1条
            this.childData = allData.subList(0, perPage - 1);
        }

        allNum = allData.size();
        // Ceiling division, e.g. 25 rows at 10 per page gives 3 pages. With an empty list pageNum
        // is 0.
        pageNum = allNum % perPage == 0 ? allNum / perPage : allNum / perPage + 1;
    }

    /**
     * 获取总数
     * @return
     */
    public int getCount() {
        return allNum;
    }

    /**
     * 获取当前页码
     * @return
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 获取总页数
     * @return
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * 获取每页条目数
     * @return
     */
    public int getPerPage() {
        return perPage;
    }

    /**
     * 跳转指定页数
     * @param num
     */
    public void gotoPage(int num) {
        if (num > pageNum) {
            num = pageNum;
        } else if (num < 1) {
            num = 1;
        }
        currentPage = num;
    }

    /**
     * 是否有下一页
     * @return
     */
    public boolean hasNextPage() {
        return currentPage < pageNum;
    }

    /**
     * 是否有上一页
     * @return
     */
    public boolean hasPrePage() {
        return currentPage > 1;
    }

    /**
     * 首页
     */
    public void headPage() {
        currentPage = 1;
    }

    /**
     * 尾页
     */
    public void lastPage() {
        currentPage = pageNum;
    }

    /**
     * 下一页
     */
    public void nextPage() {
        currentPage = hasNextPage() ? currentPage + 1 : pageNum;
    }

    /**
     * 上一页
     */
    public void prePage() {
        currentPage = hasPrePage() ? currentPage - 1 : 1;
    }

    /**
     * 设置每页显示条数
     * @param perPage
     */
    public void setPerPage(int perPage) {
        // Changing perPage recomputes pageNum and keeps currentPage within the new page count.
        this.perPage = perPage;
        if (perPage > 0) {
            pageNum = allNum % perPage == 0 ? allNum / perPage : allNum / perPage + 1;
            gotoPage(currentPage);
        }
    }


    /**
     * 返回当前子List
     * @return
     */
    public List<Map<String, Object>> currentList(){

        if(this.currentPage <= 1){ //第一页

            if(perPage > allData.size()){

                childData = allData.subList(0,allData.size());

            } else {

                childData = allData.subList(0,perPage);
            }
        } else if(this.currentPage == pageNum){ //最后一页

            // Last page runs to allNum, e.g. 25 rows, 10 per page, page 3 gives rows 20 to 24.
            childData = allData.subList(perPage*(pageNum-1), allNum);

        } else {

            // Middle pages are full, rows perPage*(page-1) to perPage*page - 1.
            childData = allData.subList(perPage*(this.currentPage-1),perPage*currentPage);

        }

        return childData;
    }

    /**
     * Unlike gotoPage, no clamping; a value outside 1..pageNum can make currentList throw.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

}
