/*
 * Holds one programme record and its list of video entries, filled either by Gson from JSON text
 * or from an Android Parcel so instances can be passed between components. The outer class and the
 * nested SvaListBean each write their fields in writeToParcel and read them back in their Parcel
 * constructor in exactly the same order. The outer parcel also carries the nested list, which is
 * rebuilt through SvaListBean.CREATOR. Getters and setters are plain field access with no checks.
 */
package com.galvovex.diyijiaoyu.tvcast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TvcastProgrammeBean implements Parcelable {

    /**
     * Gson fills these fields by matching JSON keys to the field names, so renaming a field
     * changes which key it reads.
     */
    private int fileId;
    private String publishTime;
    private String editor;
    private int articleType;
    private String status;
    private int columnID;
    private String svaTime;
    /**
     * Stays null when the JSON lacks this key; writeTypedList and createTypedArrayList carry a
     * null list through a parcel as null.
     */
    private List<SvaListBean> svaList;

    /**
     * Reads in the order writeToParcel writes: int, string, string, int, string, int, string, then
     * the typed list. Adding or moving a field here without the same change there shifts every
     * later read and corrupts the object.
     */
    protected TvcastProgrammeBean(Parcel in) {
        this.fileId = in.readInt();
        this.publishTime = in.readString();
        this.editor = in.readString();
        this.articleType = in.readInt();
        this.status = in.readString();
        this.columnID = in.readInt();
        this.svaTime = in.readString();
        this.svaList = in.createTypedArrayList(SvaListBean.CREATOR);
    }

    public static final Creator<TvcastProgrammeBean> CREATOR = new Creator<TvcastProgrammeBean>() {
        @Override
        public TvcastProgrammeBean createFromParcel(Parcel in) {
            return new TvcastProgrammeBean(in);
        }

        @Override
        public TvcastProgrammeBean[] newArray(int size) {
            return new TvcastProgrammeBean[size];
        }
    };

    /**
     * Parses a single JSON object; Gson returns null for null input and throws JsonSyntaxException
     * on malformed text.
     */
    public static  TvcastProgrammeBean objectFromData(String str) {

        return new Gson().fromJson(str, TvcastProgrammeBean.class);
    }

    /**
     * The anonymous TypeToken subclass captures ArrayList<TvcastProgrammeBean>, which a class
     * literal cannot express, so Gson builds each element as a TvcastProgrammeBean rather than a
     * generic map.
     */
    public static  ArrayList<TvcastProgrammeBean> objectFromData2(String str) {
        Type listType = new TypeToken<ArrayList<TvcastProgrammeBean>>() {}.getType();
        return new Gson().fromJson(str, listType);
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getColumnID() {
        return columnID;
    }

    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public String getSvaTime() {
        return svaTime;
    }

    public void setSvaTime(String svaTime) {
        this.svaTime = svaTime;
    }

    public List<SvaListBean> getSvaList() {
        return svaList;
    }

    public void setSvaList(List<SvaListBean> svaList) {
        this.svaList = svaList;
    }

    /**
     * One video entry inside svaList, with its own JSON list parser and its own parcel layout; the
     * outer class's list read and write depend on that layout.
     */
    public static class SvaListBean implements Parcelable {

        private int fileId;
        private int linkId;
        private String title;
        private String startTime;
        private int type;
        private String svaAddress;
        private String publishUrl;
        private String touchUrl;
        private String poster;
        private String author;
        private String createTime;

        /**
         * Parses a JSON array of entries; the TypeToken keeps the element type so each element
         * becomes a SvaListBean.
         */
        public static ArrayList<SvaListBean> arrayTvcastListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<SvaListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public SvaListBean() {
        }

        /**
         * Order must match writeToParcel below: int, int, string, string, int, then six strings.
         */
        protected SvaListBean(Parcel in) {
            this.fileId = in.readInt();
            this.linkId = in.readInt();
            this.title = in.readString();
            this.startTime = in.readString();
            this.type = in.readInt();
            this.svaAddress = in.readString();
            this.publishUrl = in.readString();
            this.touchUrl = in.readString();
            this.poster = in.readString();
            this.author = in.readString();
            this.createTime = in.readString();
        }

        public static final Creator<SvaListBean> CREATOR = new Creator<SvaListBean>() {
            @Override
            public SvaListBean createFromParcel(Parcel in) {
                return new SvaListBean(in);
            }

            @Override
            public SvaListBean[] newArray(int size) {
                return new SvaListBean[size];
            }
        };

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public int getLinkId() {
            return linkId;
        }

        public void setLinkId(int linkId) {
            this.linkId = linkId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSvaAddress() {
            return svaAddress;
        }

        public void setSvaAddress(String svaAddress) {
            this.svaAddress = svaAddress;
        }

        public String getPublishUrl() {
            return publishUrl;
        }

        public void setPublishUrl(String publishUrl) {
            this.publishUrl = publishUrl;
        }

        public String getTouchUrl() {
            return touchUrl;
        }

        public void setTouchUrl(String touchUrl) {
            this.touchUrl = touchUrl;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes through the getters in the order the Parcel constructor reads; the flags argument
         * is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(getFileId());
            parcel.writeInt(getLinkId());
            parcel.writeString(getTitle());
            parcel.writeString(getStartTime());
            parcel.writeInt(getType());
            parcel.writeString(getSvaAddress());
            parcel.writeString(getPublishUrl());
            parcel.writeString(getTouchUrl());
            parcel.writeString(getPoster());
            parcel.writeString(getAuthor());
            parcel.writeString(getCreateTime());
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the entry count and then each SvaListBean through its own
     * writeToParcel, matching createTypedArrayList in the constructor; it stays last to match the
     * read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getFileId());
        parcel.writeString(getPublishTime());
        parcel.writeString(getEditor());
        parcel.writeInt(getArticleType());
        parcel.writeString(getStatus());
        parcel.writeInt(getColumnID());
        parcel.writeString(getSvaTime());
        parcel.writeTypedList(getSvaList());
    }
}
