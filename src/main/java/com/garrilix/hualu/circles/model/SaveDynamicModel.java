/*
 * Holds a draft post as it passes between Android components: the picked media, mentioned users,
 * topics, collections, label, text and voice data. It implements Parcelable by hand, so the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. The CREATOR
 * hands that constructor to the framework when a parcel is unpacked.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveDynamicModel implements Parcelable {
    public List<LocalMedia> localMediaList;
    public List<AtUserTextModel> atUserTextModels;
    public List<TopicTextModel> topicTextModels;
    public List<CollectionTextModel> collectionTextModels;
    public String atIds;
    public String nickNames;
    public String labelText;
    public int labelId;
    public String content;
    public int newsType;
    public String newsTypeTitle;
    public String topicId;
    public String topicName;
    public String voicePath;
    public int voiceLength;

    public SaveDynamicModel() {
    }

    /**
     * Rebuilds a model from a Parcel. Each read mirrors a write in writeToParcel, so a new field
     * must be added at the same position in both methods, or every later field is read as the
     * wrong value.
     */
    public SaveDynamicModel(Parcel in) {
        // Typed lists are rebuilt with each element class's CREATOR, so LocalMedia,
        // AtUserTextModel, TopicTextModel and CollectionTextModel must all be Parcelable.
        localMediaList = in.createTypedArrayList(LocalMedia.CREATOR);
        atUserTextModels = in.createTypedArrayList(AtUserTextModel.CREATOR);
        topicTextModels = in.createTypedArrayList(TopicTextModel.CREATOR);
        collectionTextModels = in.createTypedArrayList(CollectionTextModel.CREATOR);
        atIds = in.readString();
        nickNames = in.readString();
        labelText = in.readString();
        labelId = in.readInt();
        content = in.readString();
        newsType = in.readInt();
        newsTypeTitle = in.readString();
        topicId = in.readString();
        topicName = in.readString();
        voicePath = in.readString();
        voiceLength = in.readInt();
    }

    /**
     * Writes the four lists first, then the strings and ints, in the same order the Parcel
     * constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(localMediaList);
        dest.writeTypedList(atUserTextModels);
        dest.writeTypedList(topicTextModels);
        dest.writeTypedList(collectionTextModels);
        dest.writeString(atIds);
        dest.writeString(nickNames);
        dest.writeString(labelText);
        dest.writeInt(labelId);
        dest.writeString(content);
        dest.writeInt(newsType);
        dest.writeString(newsTypeTitle);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(voicePath);
        dest.writeInt(voiceLength);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveDynamicModel> CREATOR = new Creator<SaveDynamicModel>() {
        @Override
        public SaveDynamicModel createFromParcel(Parcel in) {
            return new SaveDynamicModel(in);
        }

        @Override
        public SaveDynamicModel[] newArray(int size) {
            return new SaveDynamicModel[size];
        }
    };
}
