/*
 * Declares the Retrofit contract for the whole server API, and API turns it into the shared
 * SERVICE instance through RETROFIT.create. Every method sends a POST whose path is resolved
 * against the base URL held in API. Every method except postUploadPic sends form-encoded fields;
 * postUploadPic sends a multipart body built from the caller's part map. Each method returns a
 * Call that stays idle until the caller executes or enqueues it, and a given Call runs only once.
 * Gson parses each successful body into the named bean, while a non-2xx status surfaces as an
 * IOException from the client interceptor in API.
 */
package com.jalnetec.art.api;

import com.jalnetec.art.entity.ArtistListBean;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetAddressListBean;
import com.jalnetec.art.entity.GetAliPayBean;
import com.jalnetec.art.entity.GetArtistExperienceBean;
import com.jalnetec.art.entity.GetArtistInfoBean;
import com.jalnetec.art.entity.GetArtistIntroBean;
import com.jalnetec.art.entity.GetArtworkDetailBean;
import com.jalnetec.art.entity.GetBankListBean;
import com.jalnetec.art.entity.GetBoughtListBean;
import com.jalnetec.art.entity.GetExpressListBean;
import com.jalnetec.art.entity.GetFavListBean;
import com.jalnetec.art.entity.GetFollowListBean;
import com.jalnetec.art.entity.GetIncomeDetailBean;
import com.jalnetec.art.entity.GetMessageListBean;
import com.jalnetec.art.entity.GetOrderDeliverInfoBean;
import com.jalnetec.art.entity.GetOrderExpressInfo;
import com.jalnetec.art.entity.GetShoppingCartListBean;
import com.jalnetec.art.entity.GetSoldListBean;
import com.jalnetec.art.entity.GetSystemInfoBean;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.entity.GetUserInfoBean;
import com.jalnetec.art.entity.GetVerifyStatusBean;
import com.jalnetec.art.entity.GetWalletBean;
import com.jalnetec.art.entity.GetWechatPayBean;
import com.jalnetec.art.entity.HomeBean;
import com.jalnetec.art.entity.PostCreateOrder;
import com.jalnetec.art.entity.PublishArtworkBean;
import com.jalnetec.art.entity.UploadPicBean;
import com.jalnetec.art.entity.UserBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface BoraxAPIInterface {
    //登录
    @FormUrlEncoded
    @POST("user/login")
    Call<UserBean> postLogin(@Field("phone_number") String phone, @Field("password") String password);

    //发送验证码
    @FormUrlEncoded
    @POST("system/get_verification_code")
    Call<BaseBean> getVCode(@Field("phone_number") String phone, @Field("type") String type);

    //注册绑定
    @FormUrlEncoded
    @POST("user/register")
    Call<UserBean> postRegister(
            @Field("phone_number") String phone,
            @Field("password") String password,
            @Field("code") String vcode,
            @Field("user_name") String userName);

    //找回密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Call<BaseBean> postForgetPassword(
            @Field("phone_number") String phone,
            @Field("password") String newPassword,
            @Field("code") String vcode);

    //获取个人信息
    // 个人中心
    @POST("user/info")
    @FormUrlEncoded
    Call<GetUserInfoBean> getUserInfo(@Field("userId") String userId);

    //获取验证状态
    @POST("user/authentication_check")
    @FormUrlEncoded
    Call<GetVerifyStatusBean> getVerifyStatus(@Field("userId") String userId);

    // 提交认证资料
    @POST("user/real_name_submit")
    @FormUrlEncoded
    Call<BaseBean> postRealName(
            @Field("userId") String userId,
            @Field("fullName") String fullName,
            @Field("idCardNumber") String idCardNumber,
            @Field("phoneNumber") String phoneNumber,
            @Field("idCardFace") String idCardFace,
            @Field("idCardSide") String idCardSide,
            @Field("code") String code);

    // 作品详情
    @POST("Artwork/info")
    @FormUrlEncoded
    Call<GetArtworkDetailBean> getArtworkDetail(@Field("artworkId") String artworkId,
                                                @Field("userId") String userId);

    // 艺术家作品列表
    @POST("Artist/works")
    @FormUrlEncoded
    Call<ArtworkListBean> getArtistArtworkList(@Field("artistId") String artistId);

    // 收藏作品
    @POST("user/collection_add")
    @FormUrlEncoded
    Call<BaseBean> postLikeArtwork(@Field("userId") String userId,
                                   @Field("artworkId") String artworkId);

    // 取消收藏作品
    @POST("user/collection_delete")
    @FormUrlEncoded
    Call<BaseBean> postDisLikeArtwork(@Field("userId") String userId,
                                      @Field("artworkIds") String artworkIds);

    // 关注用户
    @POST("user/follow_add")
    @FormUrlEncoded
    Call<BaseBean> postAddFollow(@Field("userId") String userId,
                                 @Field("followUserId") String followUserId);

    // 取消关注用户
    @POST("user/follow_delete")
    @FormUrlEncoded
    Call<BaseBean> postDeleteFollow(@Field("userId") String userId,
                                    @Field("followUserId") String followUserId);

    // 图片上传
    @Multipart
    @POST("system/file_upload")
    Call<UploadPicBean> postUploadPic(@PartMap Map<String, RequestBody> partMap);

    // 提交艺术家信息
    @POST("user/artist_info_submit")
    @FormUrlEncoded
    Call<BaseBean> postArtistInfo(@Field("userId") String userId,
                                  @Field("content") String introduction,
                                  @Field("images") String proof);

    // 修改头像
    @POST("user/change_heard_url")
    @FormUrlEncoded
    Call<BaseBean> postChangeAvatar(@Field("user_id") String userId,
                                    @Field("headUrl") String avatarUrl);

    // 修改昵称
    @POST("user/change_name")
    @FormUrlEncoded
    Call<BaseBean> postChangeName(@Field("user_id") String userId,
                                  @Field("user_name") String name);

    // 修改性别
    @POST("user/change_sex")
    @FormUrlEncoded
    Call<BaseBean> postChangeSex(@Field("user_id") String userId,
                                 @Field("user_sex") String sex);

    // 修改所在城市
    @POST("user/change_city")
    @FormUrlEncoded
    Call<BaseBean> postChangeCity(@Field("user_id") String userId,
                                  @Field("user_city") String city);


    // 修改个人介绍
    @POST("user/change_introduce")
    @FormUrlEncoded
    Call<BaseBean> postIntroduction(@Field("user_id") String userId,
                                    @Field("introduce") String introduction,
                                    @Field("introduceImages") String picUrl);

    // 修改个人经历
    @POST("user/change_experience")
    @FormUrlEncoded
    Call<BaseBean> postExperience(@Field("user_id") String userId,
                                  @Field("experience") String experience,
                                  @Field("experienceImages") String picUrl);


    // 修改手机号

    @POST("user/change_mobile")
    @FormUrlEncoded
    Call<BaseBean> postChangePhone(@Field("phoneNumber") String phoneNumber,
                                   @Field("code") String code,
                                   @Field("userId") String userId);


    // 修改密码
    @POST("user/change_password")
    @FormUrlEncoded
    Call<BaseBean> postChangePassword(@Field("userId") String userId,
                                      @Field("oldPassword") String oldPassword,
                                      @Field("password") String newPassword,
                                      @Field("repeatPassword") String renewPassword);

    // 获取首页数据
    @POST("home")
    @FormUrlEncoded
    Call<HomeBean> getHomeData(@Field("userId") String userId);

    // 获取艺术家列表
    @POST("Artist")
    @FormUrlEncoded
    Call<ArtistListBean> getArtistList(@Field("page") String page,
                                       @Field("sort") String sort,
                                       @Field("userId") String userId,
                                       @Field("key_word") String keyWord);

    // 获取作品列表
    @POST("Artwork")
    @FormUrlEncoded
    Call<ArtworkListBean> getArtworkList(@Field("page") String page,
                                         @Field("key_word") String keyWord,
                                         @Field("sort") String sort);

    // 获取查询用sort数据
    @POST("Artwork/get_retrieval_data")
    @FormUrlEncoded
    Call<GetTypeListBean> getTypeList(@Field("type") String type);

    /**
     * 获取查询筛选后的作品列表
     *
     * @param page        页数
     * @param keyWord     搜索关键字
     * @param sort        排序
     * @param artworkSort 作品排序
     * @param size        尺寸id
     * @param year        年份id
     * @param classId     类型id
     * @param price       价格id
     * @return ArtworkListBean
     */
    @POST("Artwork")
    @FormUrlEncoded
    Call<ArtworkListBean> getArtworkFilterList(@Field("page") String page,
                                               @Field("key_word") String keyWord,
                                               @Field("sort") String sort,
                                               @Field("artworkSort") String artworkSort,
                                               @Field("sizeId") String size,
                                               @Field("yearId") String year,
                                               @Field("classId") String classId,
                                               @Field("priceId") String price);
    // 获取艺术家详情
    @POST("Artist/user_info")
    @FormUrlEncoded
    Call<GetArtistInfoBean> getArtistInfo(@Field("userId") String userId,
                                          @Field("artistId") String artistId);

    // 获取艺术家介绍与简历
    @POST("Artist/introduce")
    @FormUrlEncoded
    Call<GetArtistIntroBean> getArtistIntro(@Field("artistId") String artistId);

    // 获取艺术家经历
    @POST("Artist/experience")
    @FormUrlEncoded
    Call<GetArtistExperienceBean> getArtistExperience(@Field("artistId") String artistId);

    // 获取关注列表
    @POST("user/follow")
    @FormUrlEncoded
    Call<GetFollowListBean> getFollowList(@Field("userId") String userId,
                                          @Field("page") String page);

    // 获取Fans列表
    @POST("user/fans")
    @FormUrlEncoded
    Call<GetFollowListBean> getFansList(@Field("userId") String userId,
                                        @Field("page") String page);

    // 获取个人中心收藏列表
    @POST("user/collection")
    @FormUrlEncoded
    Call<GetFavListBean> getFavListBean(@Field("userId") String userId);

    // 获取个人中心已卖作品列表
    @POST("Artist/sell_list")
    @FormUrlEncoded
    Call<GetSoldListBean> getSoldList(@Field("userId") String userId,
                                      @Field("type") String type,
                                      @Field("page") String page);

    // 发送推送token
    @POST("system/setPushToken")
    @FormUrlEncoded
    Call<BaseBean> postSendPushToken(@Field("userId") String userId,
                                     @Field("pushToken") String pushToken);

    // 修改艺术家作品
    @POST("user/artwork_edit")
    @FormUrlEncoded
    Call<BaseBean> postEditArtwork(@Field("userId") String userId,
                                   @Field("artworkName") String artworkName,
                                   @Field("artworkSizeLength") String artworkSizeLength,
                                   @Field("artworkSizeWidth") String artworkSizeWidth,
                                   @Field("artworkSizeHeight") String artworkSizeHeight,
                                   @Field("artworkIntroduce") String artworkIntroduce,
                                   @Field("artworkDetails") String artworkDetails,
                                   @Field("artworkImageUrl") String artworkImageUrl,
                                   @Field("artworkPrice") String artworkPrice,
                                   @Field("artworkClassId") String artworkClassId,
                                   @Field("artworkYearId") String artworkYearId,
                                   @Field("artworkId") String artworkId);

    // 获取系统信息
    @POST("system/info")
    @FormUrlEncoded
    Call<GetSystemInfoBean> getSystemInfo(@Field("user_id") String userId);

    // 删除作品
    @POST("Artwork/delete")
    @FormUrlEncoded
    Call<BaseBean> postDeleteArtwork(@Field("userId") String userId,
                                     @Field("artworkId") String artworkId);


    // 钱包
    @POST("user/wallet")
    @FormUrlEncoded
    Call<GetWalletBean> getWalletInfo(@Field("userId") String userId,
                                      @Field("type") String type,
                                      @Field("page") String page);

    // 钱包 收益
    @POST("user/balance_info")
    @FormUrlEncoded
    Call<GetIncomeDetailBean> getIncomeDetail(@Field("userId") String userId,
                                              @Field("dataId") String dataId);


    // 获取银行种类列表
    @POST("system/bank_list")
    @FormUrlEncoded
    Call<GetBankListBean> getBankList(@Field("userId") String userId);

    // 发起提现
    @POST("user/wallet_put_forward")
    @FormUrlEncoded
    Call<BaseBean> postGetMoney(@Field("userId") String userId,
                                @Field("cardNumber") String cardNumber,
                                @Field("money") String money,
                                @Field("bankId") String bankId);



    // 获取已购订单列表
    @POST("user/order")
    @FormUrlEncoded
    Call<GetBoughtListBean> getBoughtList(@Field("userId") String userId,
                                          @Field("page") String page,
                                          @Field("type") String type);


    // 获取收货地址列表
    @POST("user/address")
    @FormUrlEncoded
    Call<GetAddressListBean> getAddressList(@Field("userId") String userId);

    // 设置默认地址
    @POST("user/address_set_default")
    @FormUrlEncoded
    Call<BaseBean> postSetDefaultAddress(@Field("userId") String userId,
                                         @Field("addressId") String addressId);

    // 删除地址
    @POST("user/address_delete")
    @FormUrlEncoded
    Call<BaseBean> postDeleteAddress(@Field("userId") String userId,
                                     @Field("addressId") String addressId);

    // 编辑地址
    @POST("user/address_edit")
    @FormUrlEncoded
    Call<BaseBean> postAddressEdit(@Field("userId") String userId,
                                   @Field("addressId") String addressId,
                                   @Field("address") String address,
                                   @Field("province") String province,
                                   @Field("city") String city,
                                   @Field("area") String area,
                                   @Field("contactNumber") String contactNumber,
                                   @Field("contact") String contact);

    // 添加地址
    @POST("user/address_add")
    @FormUrlEncoded
    Call<BaseBean> postAddAddress(@Field("userId") String userId,
                                  @Field("address") String address,
                                  @Field("province") String province,
                                  @Field("city") String city,
                                  @Field("area") String area,
                                  @Field("contactNumber") String contactNumber,
                                  @Field("contact") String contact);

    // 获取快递列表
    @POST("system/express_list")
    @FormUrlEncoded
    Call<GetExpressListBean> getExpressList(@Field("userId") String userId);

    // 提醒发货
    @POST("user/order_remind")
    @FormUrlEncoded
    Call<BaseBean> postRemindDeliver(@Field("userId") String userId,
                                     @Field("orderNumber") String orderNumber);

    // 提醒收货
    @POST("user/order_remind_delivery")
    @FormUrlEncoded
    Call<BaseBean> postRemindReceipt(@Field("userId") String userId,
                                     @Field("orderNumber") String orderNumber);

    // 确认收货
    @POST("user/order_confirm")
    @FormUrlEncoded
    Call<BaseBean> postConfirmOrder(@Field("userId") String userId,
                                    @Field("orderNumber") String orderNumber);

    /**
     * 发货
     *
     * @param userId        userId
     * @param orderNumber   订单号
     * @param expressId     物流Id
     * @param expressNumber 物流编号
     * @return BaseBean
     */
    @POST("user/order_deliver")
    @FormUrlEncoded
    Call<BaseBean> postDeliver(@Field("userId") String userId,
                               @Field("orderNumber") String orderNumber,
                               @Field("expressId") String expressId,
                               @Field("expressNumber") String expressNumber);

    // 取消订单
    @POST("user/order_cancel")
    @FormUrlEncoded
    Call<BaseBean> postCancelOrder(@Field("userId") String userId,
                                   @Field("orderNumber") String orderNumber);

    //支付宝下单
    @POST("OrderPay/aliPayCreateOrder")
    @FormUrlEncoded
    Call<GetAliPayBean> postGetAliPay(@Field("userId") String userId,
                                      @Field("orderNumber") String orderNumber);


    //微信下单
    @POST("OrderPay/wxPayCreateOrder")
    @FormUrlEncoded
    Call<GetWechatPayBean> postWechatCreateOrder(@Field("orderNumber") String orderCode);


    // 获取购物车列表
    @POST("user/cart")
    @FormUrlEncoded
    Call<GetShoppingCartListBean> getShoppingCartList(@Field("userId") String userId);

    // 添加到购物车
    @POST("user/cart_add")
    @FormUrlEncoded
    Call<BaseBean> postAddShoppingCar(@Field("userId") String userId,
                                      @Field("artworkId") String artworkId);

    // 移出购物车
    @POST("user/cart_delete")
    @FormUrlEncoded
    Call<BaseBean> postDeleteShoppingCar(@Field("userId") String userId,
                                         @Field("artworkId") String artworkId);

    /**
     * 购物车下单
     *
     * @return PostCreateOrder
     */
    @POST("user/cart_order")
    @FormUrlEncoded
    Call<PostCreateOrder> postCreateOrder(@Field("userId") String userId,
                                          @Field("artworkIds") String artworkIds,
                                          @Field("addressId") String addressId,
                                          @Field("orderRemark") String orderRemark);

    // 发布作品
    @POST("user/artwork_add")
    @FormUrlEncoded
    Call<PublishArtworkBean> postPublishArtwork(@Field("userId") String userId,
                                                @Field("artworkName") String artworkName,
                                                @Field("artworkSizeLength") String artworkSizeLength,
                                                @Field("artworkSizeWidth") String artworkSizeWidth,
                                                @Field("artworkSizeHeight") String artworkSizeHeight,
                                                @Field("artworkIntroduce") String artworkIntroduce,
                                                @Field("artworkDetails") String artworkDetails,
                                                @Field("artworkImageUrl") String artworkImageUrl,
                                                @Field("artworkPrice") String artworkPrice,
                                                @Field("artworkClassId") String artworkClassId,
                                                @Field("artworkYearId") String artworkYearId);


    // 获取订单物流信息
    @POST("user/order_express_info")
    @FormUrlEncoded
    Call<GetOrderExpressInfo> getOrderExpressInfo(@Field("userId") String userId,
                                                  @Field("orderNumber") String orderNumber);

    // 获取订单发货信息
    @POST("user/order_deliver_info")
    @FormUrlEncoded
    Call<GetOrderDeliverInfoBean> getOrderDeliverInfo(@Field("userId") String userId,
                                                      @Field("orderNumber") String orderNumber);
    //意见反馈
    @POST("user/feedback")
    @FormUrlEncoded
    Call<BaseBean> postFeedBack(@Field("userId") String userId,
                                @Field("feedbackContent") String feedbackContent);

    //我的消息
    @POST("user/message_list")
    @FormUrlEncoded
    Call<GetMessageListBean> getMessageList(@Field("userId") String userId);
}
