/*
 * Helpers used across the app's screens: reading a text asset, formatting money, keeping the
 * logged-in user, and making Retrofit calls whose callbacks report back through toasts. The user
 * is kept in two places that must stay in step: the "userinfo" shared preference and the static
 * ArtBean.userId, which the follow and system-info requests send. checkIsLogin refreshes that id
 * before doFollowArtist sends its request. Every request here treats a response as successful only
 * when its result is "1". sendVCode validates through checkPhone and isCellphone before it asks
 * the server for anything.
 */
package com.jalnetec.art.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetSystemInfoBean;
import com.jalnetec.art.entity.UploadPicBean;
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.ui.launch.LoginActivity;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.CountDownTimerUtils;
import com.jalnetec.lib.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtUtils {
    /**
     * Reads a text asset as UTF-8 and returns it as one string. readLine drops line breaks, so
     * lines are joined with nothing between them. That is fine for JSON, but other text loses its
     * newlines. On an IOException the trace is printed and whatever was read so far is returned,
     * which is empty if the open failed.
     */
    public static String getJson(Context context, String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String formatMoney(Context context, double money) {
        // The pattern groups thousands and keeps at most two decimals, so the lines below pad to
        // exactly two. For example, 1234.5 gives "¥1,234.5" and then "¥1,234.50", 12 gives "¥12"
        // and then "¥12.00", and 0.456 rounds to "¥0.46" and stays as it is.
        String str = "¥" + new DecimalFormat("#,###.##").format(money);
        if (!str.contains(".")) str += ".00";
        if (str.split("\\.")[1].length() == 1) {
            str += "0";
        }
        return str;
    }

    /**
     * Same padding as formatMoney without the ¥ sign, so 1234.5 becomes "1,234.50".
     */
    public static String formatMoneyWithoutUnit(Context context, double money) {
        String str = new DecimalFormat("#,###.##").format(money);
        if (!str.contains(".")) str += ".00";
        if (str.split("\\.")[1].length() == 1) {
            str += "0";
        }
        return str;
    }

    /**
     * When no user is stored, it opens LoginActivity and returns false. Otherwise it copies the
     * stored user's id into ArtBean.userId and returns true.
     */
    public static boolean checkIsLogin(Context context){
        if(ArtUtils.getUserInfo(context)==null){
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        ArtBean.userId=ArtUtils.getUserInfo(context).getUserId();
        return true;
    }

    /**
     * Saves the user as JSON and sets ArtBean.userId at the same time, so the two stay in step.
     * clearUserInfo undoes both.
     */
    public static void saveUserInfo(Context context, UserBean.DataBean dataBean){
        Utils.saveSharedPreferences(context,"userinfo", JSON.toJSONString(dataBean));
        ArtBean.userId=dataBean.getUserId();
    }

    public static void clearUserInfo(Context context){
        // An empty string works as "logged out" because getUserInfo returns null for it.
        Utils.saveSharedPreferences(context,"userinfo", "");
        ArtBean.userId="";
    }

    /**
     * Returns null when nothing or an empty string is stored, otherwise parses the saved JSON back
     * into a DataBean.
     */
    public static UserBean.DataBean getUserInfo(Context context){
        String str=Utils.getSharedPreferences(context,"userinfo");
        if(TextUtils.isEmpty(str))return null;
        return JSON.parseObject(str, UserBean.DataBean.class);
    }

    /**
     * The icon's selected state decides whether this follows or unfollows the artist with this id.
     * isFollow is read before the request, and the icon flips only when the result is "1". A
     * network failure is reported and leaves the icon and listener untouched.
     */
    public static void doFollowArtist(Context context, ImageView followIv, String id, FollowArtistListener listener){
        // If no user is stored, the login screen opens and nothing is sent. The check also sets
        // ArtBean.userId, which both requests below send.
        if(!checkIsLogin(context))return;
        boolean isFollow=followIv.isSelected();
        if(!isFollow){
            API.SERVICE.postAddFollow(ArtBean.userId,id).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if(!response.body().getResult().equals("1")){
                        Utils.showToast(context,response.body().getMsg());
                        return;
                    }
                    followIv.setSelected(!isFollow);
                    listener.onFinished();
                    Utils.showToast(context,"已关注");
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    Utils.showToast(context, R.string.network_error);
                }
            });
        }
        else {
            API.SERVICE.postDeleteFollow(ArtBean.userId,id).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if(!response.body().getResult().equals("1")){
                        Utils.showToast(context,response.body().getMsg());
                        return;
                    }
                    followIv.setSelected(!isFollow);
                    listener.onFinished();
                    Utils.showToast(context,"已取消");
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    Utils.showToast(context, R.string.network_error);
                }
            });
        }
    }

    /**
     * Called after a successful follow or unfollow, once the icon has been flipped.
     */
    public interface FollowArtistListener{
        void onFinished();
    }

    /**
     * Fetches the system info on every call and caches the service phone, about-us URL and
     * authentication URL in ArtBean. It then opens the dialer with the phone filled in, since
     * ACTION_DIAL does not place the call itself. A non-"1" result or a network failure shows
     * nothing.
     */
    public static void callPhone(Context context){
        API.SERVICE.getSystemInfo(ArtBean.userId).enqueue(new Callback<GetSystemInfoBean>() {
            @Override
            public void onResponse(Call<GetSystemInfoBean> call, Response<GetSystemInfoBean> response) {
                if(!response.body().getResult().equals("1")){
                    return;
                }
                ArtBean.servicePhone=response.body().getData().getServicePhone();
                ArtBean.aboutUsUrl=response.body().getData().getAboutUsUrl();
                ArtBean.authenticationUrl=response.body().getData().getAuthenticationUrl();
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + ArtBean.servicePhone));
                context.startActivity(phoneIntent);
            }

            @Override
            public void onFailure(Call<GetSystemInfoBean> call, Throwable t) {

            }
        });

    }

    public static void uploadPic(Context context, List<String> pathList, UploadPicListener listener) {
        Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
        // Builds one part per path, kept in list order by the LinkedHashMap. An empty list still
        // sends a request, with no parts.
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the field name's quote and appends a filename, so each part is named
            // file[] with filename "image 0.png", "image 1.png" and so on. The index also keeps
            // keys distinct, since a repeated key would replace the earlier file.
            bodyMap.put("file[]\"; filename=\"image " + i + ".png\"", requestBody);
        }
        API.SERVICE.postUploadPic(bodyMap).enqueue(new Callback<UploadPicBean>() {
            @Override
            public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                if (!response.body().getResult().equals("1")) {
                    Utils.showToast(context, response.body().getMsg());
                    return;
                }
                List<String> list = new ArrayList<>();
                for (UploadPicBean.DataBean bean : response.body().getData()) {
                    list.add(bean.getFileUrl());
                }
                // The listener is only called on success. On a failure the caller gets no callback:
                // its loading dialog is closed and the failure shown here.
                listener.onSuccess(list);
            }

            @Override
            public void onFailure(Call<UploadPicBean> call, Throwable t) {
                t.printStackTrace();
                // Only a BaseActivity context has its loading dialog closed; any other context
                // just gets the toast.
                if (context instanceof BaseActivity) ((BaseActivity) context).dismissLoading();
                Utils.showToast(context, R.string.network_error);
            }
        });
    }

    public interface UploadPicListener {
        void onSuccess(List<String> fileUrls);
    }

    /**
     * Checks a phone typed into a form and shows the reason when it fails.
     */
    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Utils.showToast(context, "请输入手机号");
            return false;
        }
        // The empty check runs first, so isCellphone never receives null, which Pattern.matcher
        // would throw on.
        if (!isCellphone(phone)) {
            Utils.showToast(context, "请输入正确手机号");
            return false;
        }
        return true;
    }

    /**
     * Asks the server to text a code of this type to the phone; once it is sent, the button counts
     * down 60 seconds before it can ask again.
     */
    public static void sendVCode(final BaseActivity activity, String phone, String type, final TextView button) {
        if (!checkPhone(activity, phone)) {
            return;
        }
        // The loading dialog shown here is closed at the start of both callbacks.
        activity.showLoading();
        API.SERVICE.getVCode(phone, type).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                activity.dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    activity.showToast(response.body().getMsg());
                    return;
                }
                activity.showToast("验证码已发送，请注意查收");
                new CountDownTimerUtils(button, 60000L, 1000L).start();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure shows no message and starts no countdown, so the button can be
                // pressed again at once.
                activity.dismissLoading();
            }
        });
    }

    /**
     * Accepts exactly 11 digits with no spaces or country code: a prefix from the 13, 14, 15, 17
     * or 18 groups, then eight digits. The 15 group takes any third digit except 4, so
     * "13812345678" matches and "15412345678" does not.
     */
    public static boolean isCellphone(String str) {
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * The input must not be null, and must be 6 to 20 characters long with at least one digit, at
     * least one letter, and nothing but ASCII letters and digits. So "abc123" passes, "abcdef"
     * fails for lacking a digit, and "abc12!" fails the final pattern.
     */
    public static boolean isRightPassword(String str) {
        if (str.length() < 6 || str.length() > 20) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) hasDigit = true;
            if (Character.isLetter(str.charAt(i))) hasLetter = true;
        }
        if (!hasDigit || !hasLetter) {
            return false;
        }
        // Character.isLetter above also counts non-ASCII letters, so this pattern is what rejects
        // a password such as "abcé12".
        String regex = "^[a-zA-Z0-9]+$";
        return str.matches(regex);
    }
}
