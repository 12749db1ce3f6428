/*
 * Initializes RongCloud IM in the app's main process. It sets server and push options, starts the
 * SDK and a live helper, and registers custom message types with their display providers. It also
 * swaps in the app's extension module and sets listeners for conversation clicks, incoming
 * messages and interception. Unlike the other start tasks it extends MainTask. Server and push
 * config go first, RongIM.init next, and everything that registers with RongIM follows it.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.mylistener.ConversationBehaviorListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.mylistener.MessageInterceptor;
import com.SelsaNor.Wala.mylistener.RongReceiveMessageListener;
import com.SelsaNor.Wala.plugin.AcountExtensionModule;
import com.SelsaNor.Wala.provider.ChatRoomTreasureBoxMessageProvider;
import com.SelsaNor.Wala.provider.ChatShareMessageProvider;
import com.SelsaNor.Wala.provider.GiftRewardMessageProvider;
import com.SelsaNor.Wala.provider.RongBulletinMsgProvider;
import com.SelsaNor.Wala.provider.RongClanInviteProvider;
import com.SelsaNor.Wala.provider.RongFriendProvider;
import com.SelsaNor.Wala.provider.RongGiftMessageProvider;
import com.SelsaNor.Wala.provider.RongHintMessageProvider;
import com.SelsaNor.Wala.provider.RongLotteryMessageProvider;
import com.SelsaNor.Wala.provider.RongMagicMessageProvider;
import com.SelsaNor.Wala.provider.RongTextMessageProvider;
import com.SelsaNor.Wala.provider.RongVoiceMessageProvider;
import com.SelsaNor.Wala.provider.RoomLockExpireMessageProvider;
import com.SelsaNor.Wala.ui.message.ChatRoomTreasureBoxMessage;
import com.SelsaNor.Wala.ui.message.ChatShareMessage;
import com.SelsaNor.Wala.ui.message.ClanInviteMessage;
import com.SelsaNor.Wala.ui.message.FamyFriendMsg;
import com.SelsaNor.Wala.ui.message.GiftRewardMessage;
import com.SelsaNor.Wala.ui.message.LotteryMessage;
import com.SelsaNor.Wala.ui.message.RongBulletinMsg;
import com.SelsaNor.Wala.ui.message.RongCallMessage;
import com.SelsaNor.Wala.ui.message.RongGiftMessage;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.ui.message.RoomLockExpireMessage;
import com.SelsaNor.Wala.ui.message.live.LiveGiftMsg;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;

import org.jay.launchstarter.MainTask;

/**
 * @ClassName InitRongCloudTask
 * @Function 融云初始化
 */
public class InitRongCloudTask extends MainTask {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        // Compares the package name with the current process name so setup runs in the main
        // process only; other processes skip all of it, including the timing log.
        if (mContext.getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(mContext.getApplicationContext()))) {
            /**
             * 设置服务器地址，应该在 init 之前
             */
            RongIMClient.setServerInfo("navsg01.cn.ronghub.com", "upload.qiniup.com");
            // Push through FCM is turned on; like the server info, it is set before RongIM.init.
            PushConfig config = new PushConfig.Builder().enableFCM(true).build();
            RongPushClient.setPushConfig(config);
            //获取融云KEY
            String rongKey = LocalConfig.RONGCLOUD_KEY;
            LogUtil.i("MainController", "rongkey= " + rongKey);
            // Initializes the SDK with the key from LocalConfig; the message types, templates and
            // listeners below are all registered after this call.
            RongIM.init(mContext, rongKey);
            LiveKit.init(mContext);
            // Each custom message class is registered as a type so received messages can be
            // decoded into it, and each provider is registered as a template that renders messages
            // in the chat UI.
            RongIM.registerMessageType(RongGiftMessage.class);
            RongIM.registerMessageTemplate(new RongGiftMessageProvider());
            RongIM.registerMessageType(RongCallMessage.class);
            RongIM.registerMessageTemplate(new RongTextMessageProvider());
            RongIM.registerMessageTemplate(new RongVoiceMessageProvider(mContext));
            RongIM.registerMessageType(FamyFriendMsg.class);
            RongIM.registerMessageTemplate(new RongFriendProvider());
            RongIM.registerMessageType(RongHintMessage.class);
            RongIM.registerMessageTemplate(new RongHintMessageProvider());
            RongIM.registerMessageType(RongMagicMessage.class);
            RongIM.registerMessageTemplate(new RongMagicMessageProvider());
            RongIM.registerMessageType(GiftRewardMessage.class);
            RongIM.registerMessageTemplate(new GiftRewardMessageProvider());
            RongIM.registerMessageType(ClanInviteMessage.class);
            RongIM.registerMessageTemplate(new RongClanInviteProvider());
            RongIM.registerMessageType(RoomLockExpireMessage.class);
            RongIM.registerMessageTemplate(new RoomLockExpireMessageProvider());
            RongIM.registerMessageType(RongBulletinMsg.class);
            RongIM.registerMessageTemplate(new RongBulletinMsgProvider());
            // LiveGiftMsg is registered as a type only, with no template here.
            RongIM.registerMessageType(LiveGiftMsg.class);
            RongIM.registerMessageType(LotteryMessage.class);
            RongIM.registerMessageTemplate(new RongLotteryMessageProvider());
            //聊天室分享
            RongIM.registerMessageType(ChatShareMessage.class);
            RongIM.registerMessageTemplate(new ChatShareMessageProvider());
            // The cast requires mContext to be the BaseApp instance, or a ClassCastException is
            // thrown; the given module replaces the default extension module.
            setMyExtensionModule(new AcountExtensionModule.NormalCountExtensionModule((BaseApp) mContext));// 插件自定义模板
            //自定义Conversation点击事件以及长按时间的响应
            RongIM.setConversationBehaviorListener(new ConversationBehaviorListener());
            //宝箱消息
            RongIM.registerMessageType(ChatRoomTreasureBoxMessage.class);
            RongIM.registerMessageTemplate(new ChatRoomTreasureBoxMessageProvider());
            // 设置接收消息的监听器
            RongIM.setOnReceiveMessageListener(new RongReceiveMessageListener());
            // Unlike the listeners above, the interceptor is set on the RongIM instance returned
            // by getInstance.
            RongIM.getInstance().setMessageInterceptor(new MessageInterceptor());
            LogUtil.i("Displayed ", "InitRongCloudTask 初始化完成:" + (System.currentTimeMillis() - startT));
        }
    }

    /**
     * Finds the first registered module that is a DefaultExtensionModule, unregisters it and
     * registers the given one in its place. If the list is null or holds no such module, nothing
     * is registered, so the replacement is only added when a default one was there to remove.
     */
    public void setMyExtensionModule(DefaultExtensionModule defaultExtensionModule) {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(defaultExtensionModule);
            }
        }
    }
}
