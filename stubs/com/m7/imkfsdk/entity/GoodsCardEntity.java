// Stand-in for 7moor's customer-service IM SDK (com.m7.imkfsdk), which no registry serves: the goods card the
// app sends into the service chat. Not rebuilt; it only carries the card's fields.
package com.m7.imkfsdk.entity;

public class GoodsCardEntity {
    public final String img, title, subTitle, price, url, userName, userId, userAvatar;

    public GoodsCardEntity(String img, String title, String subTitle, String price, String url,
                           String userName, String userId, String userAvatar) {
        this.img = img;
        this.title = title;
        this.subTitle = subTitle;
        this.price = price;
        this.url = url;
        this.userName = userName;
        this.userId = userId;
        this.userAvatar = userAvatar;
    }
}
