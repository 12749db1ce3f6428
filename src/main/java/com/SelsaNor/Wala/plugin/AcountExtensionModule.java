/*
 * Supplies two input-panel extension modules that differ only in which plugin buttons they offer.
 * Both ignore the conversation type and build their plugin list from scratch on every call. The
 * special module offers video, audio and image, and the normal module adds gift as a fourth entry.
 */
package com.SelsaNor.Wala.plugin;

import com.SelsaNor.Wala.base.BaseApp;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class AcountExtensionModule {

    /**
     * Plugin set without the gift entry, in the order video, audio, image.
     */
    public static class SpecialCountExtensionModule extends DefaultExtensionModule {
        BaseApp baseApp;
        public SpecialCountExtensionModule(BaseApp baseApp) {
             this.baseApp = baseApp;
        }
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            // Every call creates new plugin instances, so no plugin object, or any state it
            // caches, is shared between two returned lists.
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new MyVideoPlugin());
            pluginModuleList.add(new MyAudioPlugin());
            pluginModuleList.add(new MyImagePlugin());
            return pluginModuleList;
        }
    }
    /**
     * Same list as the special module, with the gift plugin appended last.
     */
    public static class NormalCountExtensionModule extends DefaultExtensionModule {
        BaseApp baseApp;
        public NormalCountExtensionModule(BaseApp baseApp) {
            this.baseApp = baseApp;
        }
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new MyVideoPlugin());
            pluginModuleList.add(new MyAudioPlugin());
            pluginModuleList.add(new MyImagePlugin());
            pluginModuleList.add(new MyGiftPlugin());
            return pluginModuleList;
        }
    }
}
