/*
 * Serves the bundled script and JSON assets to the Titanium runtime by path, through the
 * KrollAssetHelper.AssetCrypt interface. When the class initializes, it allocates one shared byte
 * block and builds an unmodifiable map from each asset path to an offset/length Range inside that
 * block. openAsset and readAsset both call fetchFilteredAssetBytes. That method first ends the
 * process if a production build has a debugger attached, then looks up the path and passes the
 * block and range to a filterDataInRange method that it finds by reflection on TiVerify. An
 * unknown path gives null, and a failed reflective call gives an empty array, so callers can tell
 * the two cases apart.
 */
package com.mibenia.scbmobile;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/*
 * Builds the table of bundled asset locations and provides access to asset contents
 * by path, cutting each asset out of the raw byte block and filtering it through TiVerify.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Holds the position of one asset inside assetsBytes. Its fields are package-private and are
	 * read only in fetchFilteredAssetBytes, where they become the arguments to the reflected
	 * filter.
	 */
	private static class Range
	{
		/**
		 * Stores both values without any check, so a negative or out-of-block range is accepted
		 * here. It only shows up later, when the filter receives it.
		 */
		public Range(int offset, int len)
		{
			this.offset = offset;
			this.length = len;
		}
		/**
		 * Index of the asset's first byte in assetsBytes. For example, ti.main.js starts at 0 and
		 * app.js starts at 289392.
		 */
		int offset;
		/**
		 * Number of bytes from offset that belong to the asset, so the asset covers offset through
		 * offset + length - 1. For example, app.js at 289392 with length 656 ends at byte 290047.
		 */
		int length;
	}

	/**
	 * Created once during class initialization and shared by every lookup. The reference is final,
	 * but the array contents are not protected by final.
	 */
	private static final byte[] assetsBytes = initAssetsBytes();
	/**
	 * Static initializers run in textual order, so assetsBytes is assigned before this line runs.
	 * The map is wrapped as unmodifiable, which lets getAssetPaths hand out its key set directly.
	 */
	private static final Map<String,Range> assets = initAssets();

	/**
	 * The block that every Range in the table cuts from. Its content is not part of this
	 * source, so the block is blank, sized to the table's largest end.
	 */
	private static byte[] initAssetsBytes()
	{
		// The last table entry, ti.internal/bootstrap.json, starts at 2358384 with length 16, so
		// it ends at 2358384 + 16 = 2358400, which is exactly this size. Adding or lengthening an
		// asset past that end would need this number raised so that the range still fits inside
		// the block.
		return new byte[2358400];
	}

	/**
	 * Keys are relative paths with forward slashes and no leading slash. HashMap.get compares with
	 * String.equals, so callers must pass the path exactly as written here: the match is
	 * case-sensitive and no normalization is done. If a path were inserted twice, the later put
	 * would silently replace the earlier Range.
	 */
	private static Map<String,Range> initAssets()
	{
		// A HashMap gives average constant-time lookup per request. It also means that the order
		// in which getAssetPaths iterates is not the order of the put calls below.
		Map<String,Range> map = new HashMap<String,Range>();
		// Entries are laid end to end in the order written. ti.main.js occupies 0 up to 289392,
		// and the next entry begins at 0 + 289392. Keeping each offset equal to the previous
		// offset plus its length stops ranges from overlapping, so changing one length means
		// shifting the offsets of the entries after it.
		map.put("ti.main.js",new Range(0,289392));
		// Worked step of the layout: 289392 + 656 = 290048, which is where
		// ChallengePageController.js begins on the next line.
		map.put("app.js",new Range(289392,656));
		map.put("mbanking/controllers/ChallengePageController.js",new Range(290048,800));
		map.put("mbanking/controllers/MessageCenterTargetController.js",new Range(290848,3648));
		map.put("mbanking/controllers/NotificationsController.js",new Range(294496,1328));
		map.put("mbanking/controllers/common/root/BaseRootController.js",new Range(295824,480));
		map.put("mbanking/controllers/common/target/BaseTargetController.js",new Range(296304,2528));
		map.put("mbanking/controllers/common/target/DefaultTargetController.js",new Range(298832,352));
		map.put("mbanking/gbapi/acceptTermsResponse.js",new Range(299184,64));
		map.put("mbanking/gbapi/accountActivityResponse.js",new Range(299248,240));
		map.put("mbanking/gbapi/activateResponse.js",new Range(299488,64));
		map.put("mbanking/gbapi/approvePaymentResponse.js",new Range(299552,160));
		map.put("mbanking/gbapi/cancelPaymentResponse.js",new Range(299712,112));
		map.put("mbanking/gbapi/cancelTransferResponse.js",new Range(299824,128));
		map.put("mbanking/gbapi/enrollResponse.js",new Range(299952,320));
		map.put("mbanking/gbapi/getLocationInfoResponse.js",new Range(300272,144));
		map.put("mbanking/gbapi/getPayeesResponse.js",new Range(300416,240));
		map.put("mbanking/gbapi/getPaymentsResponse.js",new Range(300656,256));
		map.put("mbanking/gbapi/getTransfersResponse.js",new Range(300912,240));
		map.put("mbanking/gbapi/mfaAuthenticateResponse.js",new Range(301152,704));
		map.put("mbanking/gbapi/response.js",new Range(301856,368));
		map.put("mbanking/gbapi/searchLocationsResponse.js",new Range(302224,256));
		map.put("mbanking/gbapi/signOnResponse.js",new Range(302480,320));
		map.put("mbanking/model/constants.js",new Range(302800,816));
		map.put("mbanking/model/cookie.js",new Range(303616,480));
		map.put("mbanking/model/payee.js",new Range(304096,752));
		map.put("mbanking/model/payment.js",new Range(304848,912));
		map.put("mbanking/model/question.js",new Range(305760,448));
		map.put("mbanking/model/serverDates.js",new Range(306208,160));
		map.put("mbanking/model/transfer.js",new Range(306368,960));
		map.put("mbanking/modules/AndroidActivityManager.js",new Range(307328,832));
		map.put("mbanking/modules/BalanceHelper.js",new Range(308160,1840));
		map.put("mbanking/modules/StepUpServiceWrapper.js",new Range(310000,1808));
		map.put("mbanking/modules/UserContext.js",new Range(311808,15840));
		map.put("mbanking/modules/accountadditions.mod.js",new Range(327648,2608));
		map.put("mbanking/modules/events.mod.js",new Range(330256,1808));
		map.put("mbanking/modules/externalevents.mod.js",new Range(332064,864));
		map.put("mbanking/modules/messageCenterBackgroundHandler.js",new Range(332928,288));
		map.put("mbanking/modules/signonadditions.mod.js",new Range(333216,12368));
		map.put("mbanking/modules/windowflightcontrol.mod.js",new Range(345584,3440));
		map.put("mbanking/ui/AbstractLandingPage.js",new Range(349024,20752));
		map.put("mbanking/ui/AmountPad.js",new Range(369776,5120));
		map.put("mbanking/ui/Badge.js",new Range(374896,2384));
		map.put("mbanking/ui/DateSelector.js",new Range(377280,6992));
		map.put("mbanking/ui/EmailField.js",new Range(384272,3280));
		map.put("mbanking/ui/FullScreenLoadingIndicator.js",new Range(387552,1456));
		map.put("mbanking/ui/InboxMessageRowFactory.js",new Range(389008,9616));
		map.put("mbanking/ui/ListSelector.js",new Range(398624,7552));
		map.put("mbanking/ui/RightHandDrawer.js",new Range(406176,3616));
		map.put("mbanking/ui/accountDetails-CheckNbrPad.js",new Range(409792,5184));
		map.put("mbanking/ui/accountDetails-FilterTypeSelector.js",new Range(414976,6048));
		map.put("mbanking/ui/accountDetails-SearchBy.js",new Range(421024,7408));
		map.put("mbanking/ui/accountDetails-SearchByAmt.js",new Range(428432,7456));
		map.put("mbanking/ui/accountDetails-SearchByCheckNbr.js",new Range(435888,6704));
		map.put("mbanking/ui/accountDetails-SearchByDate.js",new Range(442592,9696));
		map.put("mbanking/ui/accountTile.js",new Range(452288,24528));
		map.put("mbanking/ui/accounts/AccountsDetailPage.js",new Range(476816,30928));
		map.put("mbanking/ui/accounts/AccountsLandingPage.js",new Range(507744,19168));
		map.put("mbanking/ui/additionalPages/AboutPage.js",new Range(526912,5696));
		map.put("mbanking/ui/additionalPages/HelpPage.js",new Range(532608,2752));
		map.put("mbanking/ui/additionalPages/SettingsLandingPage.js",new Range(535360,4496));
		map.put("mbanking/ui/billPay/AddPayeePage.js",new Range(539856,5120));
		map.put("mbanking/ui/billPay/BillPayFlowPage.js",new Range(544976,32320));
		map.put("mbanking/ui/billPay/BillPayLandingPage.js",new Range(577296,19120));
		map.put("mbanking/ui/billPay/BillPayMerchantSearchComponent.js",new Range(596416,9664));
		map.put("mbanking/ui/billPay/BillPayPayeeList.js",new Range(606080,5280));
		map.put("mbanking/ui/billPay/DynamicTable.js",new Range(611360,8656));
		map.put("mbanking/ui/billPay/PayeeDetailPage.js",new Range(620016,8176));
		map.put("mbanking/ui/billPay/PayeeFormView.js",new Range(628192,26336));
		map.put("mbanking/ui/billPay/PayeeHandler.js",new Range(654528,12944));
		map.put("mbanking/ui/billPay/PayeeManager.js",new Range(667472,3584));
		map.put("mbanking/ui/bootstrap-initialization.js",new Range(671056,6560));
		map.put("mbanking/ui/calendar.js",new Range(677616,23504));
		map.put("mbanking/ui/challengeDrawer.js",new Range(701120,16176));
		map.put("mbanking/ui/charts/baseChart.js",new Range(717296,4992));
		map.put("mbanking/ui/charts/cashFlowChart.js",new Range(722288,1104));
		map.put("mbanking/ui/charts/creditBalanceChart.js",new Range(723392,1168));
		map.put("mbanking/ui/charts/dailyBalanceChart.js",new Range(724560,2096));
		map.put("mbanking/ui/common/AbstractFormView.js",new Range(726656,20720));
		map.put("mbanking/ui/common/ActivityIndicator.js",new Range(747376,1936));
		map.put("mbanking/ui/common/AuthenticateComponent.js",new Range(749312,3584));
		map.put("mbanking/ui/common/Badge.js",new Range(752896,2016));
		map.put("mbanking/ui/common/ButtonBar.js",new Range(754912,2752));
		map.put("mbanking/ui/common/ButtonObject.js",new Range(757664,8400));
		map.put("mbanking/ui/common/CalendarView.js",new Range(766064,2288));
		map.put("mbanking/ui/common/CheckBox.js",new Range(768352,1616));
		map.put("mbanking/ui/common/Chicklet.js",new Range(769968,2224));
		map.put("mbanking/ui/common/Constants.js",new Range(772192,1488));
		map.put("mbanking/ui/common/Disclaimer.js",new Range(773680,2080));
		map.put("mbanking/ui/common/Footer.js",new Range(775760,2496));
		map.put("mbanking/ui/common/FormDividerFactory.js",new Range(778256,416));
		map.put("mbanking/ui/common/FormRowFactory.js",new Range(778672,1968));
		map.put("mbanking/ui/common/FormattedButtonPanel.js",new Range(780640,2928));
		map.put("mbanking/ui/common/FormattedTextField.js",new Range(783568,4112));
		map.put("mbanking/ui/common/HtmlContentFactory.js",new Range(787680,3056));
		map.put("mbanking/ui/common/LinkUtils.js",new Range(790736,224));
		map.put("mbanking/ui/common/MetaDataViewFactory.js",new Range(790960,2960));
		map.put("mbanking/ui/common/RightArrowImageView.js",new Range(793920,400));
		map.put("mbanking/ui/common/StyleUtils.js",new Range(794320,3392));
		map.put("mbanking/ui/common/TabView.js",new Range(797712,4256));
		map.put("mbanking/ui/common/TransactionDetailsViewFactory.js",new Range(801968,3312));
		map.put("mbanking/ui/common/WebPage.js",new Range(805280,8944));
		map.put("mbanking/ui/common/WebToolBar.js",new Range(814224,3136));
		map.put("mbanking/ui/dashTile.js",new Range(817360,3680));
		map.put("mbanking/ui/eventManagerEvents.js",new Range(821040,1648));
		map.put("mbanking/ui/fullscreenImage.js",new Range(822688,8640));
		map.put("mbanking/ui/horzSlidingDrawers.js",new Range(831328,9008));
		map.put("mbanking/ui/keypad.js",new Range(840336,3600));
		map.put("mbanking/ui/loadIndicator.js",new Range(843936,432));
		map.put("mbanking/ui/locations/LocationsLandingPage.js",new Range(844368,55664));
		map.put("mbanking/ui/messageCenter/MessageCenterLandingPage.js",new Range(900032,16944));
		map.put("mbanking/ui/messageCenterController.js",new Range(916976,2672));
		map.put("mbanking/ui/navigationalController-events.js",new Range(919648,320));
		map.put("mbanking/ui/rdc/ActivityIndicator.js",new Range(919968,960));
		map.put("mbanking/ui/rdc/CameraDevice.js",new Range(920928,656));
		map.put("mbanking/ui/rdc/CameraSimulator.js",new Range(921584,1808));
		map.put("mbanking/ui/rdc/CheckImageCapture.js",new Range(923392,9120));
		map.put("mbanking/ui/rdc/CheckImageReview.js",new Range(932512,3424));
		map.put("mbanking/ui/rdc/CheckImageView.js",new Range(935936,6960));
		map.put("mbanking/ui/rdc/DepositConfirmationDrawer.js",new Range(942896,4592));
		map.put("mbanking/ui/rdc/DepositDetailsDrawer.js",new Range(947488,4608));
		map.put("mbanking/ui/rdc/DepositDetailsHelper.js",new Range(952096,5408));
		map.put("mbanking/ui/rdc/DepositGuidelines.js",new Range(957504,2272));
		map.put("mbanking/ui/rdc/DepositLandingPage.js",new Range(959776,20672));
		map.put("mbanking/ui/rdc/FiNoticeDrawer.js",new Range(980448,3296));
		map.put("mbanking/ui/rdc/HtmlContentFactory.js",new Range(983744,2256));
		map.put("mbanking/ui/rdc/NewDepositForm.js",new Range(986000,28432));
		map.put("mbanking/ui/rdc/NoEnabledAccountsDrawer.js",new Range(1014432,1904));
		map.put("mbanking/ui/rdc/iPadImageCaptureSimulator.js",new Range(1016336,7968));
		map.put("mbanking/ui/selectorField.js",new Range(1024304,5744));
		map.put("mbanking/ui/signOn/AbstractSignOnPage.js",new Range(1030048,2240));
		map.put("mbanking/ui/signOn/ActivationPage.js",new Range(1032288,5504));
		map.put("mbanking/ui/signOn/ChallengePage.js",new Range(1037792,10064));
		map.put("mbanking/ui/signOn/SignOnFactory.js",new Range(1047856,11920));
		map.put("mbanking/ui/signOn/SignOnLandingPage.js",new Range(1059776,18032));
		map.put("mbanking/ui/signOn/SignOnRootController.js",new Range(1077808,1328));
		map.put("mbanking/ui/signOn/SiteKeyPage.js",new Range(1079136,8000));
		map.put("mbanking/ui/signOn/TokenPage.js",new Range(1087136,5584));
		map.put("mbanking/ui/signOn/common/AbstractFieldRegister.js",new Range(1092720,3360));
		map.put("mbanking/ui/signOn/common/ChallengeQuestion.js",new Range(1096080,6448));
		map.put("mbanking/ui/signOn/common/CompanyIdWidget.js",new Range(1102528,1296));
		map.put("mbanking/ui/signOn/common/DisclosurePage.js",new Range(1103824,4208));
		map.put("mbanking/ui/signOn/common/InternationalPhoneSwitch.js",new Range(1108032,736));
		map.put("mbanking/ui/signOn/common/PhoneNumberWidget.js",new Range(1108768,3504));
		map.put("mbanking/ui/signOn/common/SaveId.js",new Range(1112272,896));
		map.put("mbanking/ui/signOn/common/StepUpChallengePage.js",new Range(1113168,5200));
		map.put("mbanking/ui/signOn/common/TermsPage.js",new Range(1118368,5728));
		map.put("mbanking/ui/signOn/common/UserIdWidget.js",new Range(1124096,1264));
		map.put("mbanking/ui/tileDisplay.js",new Range(1125360,28672));
		map.put("mbanking/ui/transactionView.js",new Range(1154032,26944));
		map.put("mbanking/ui/transfers/TransfersFlowPage.js",new Range(1180976,35984));
		map.put("mbanking/ui/transfers/TransfersLandingPage.js",new Range(1216960,15376));
		map.put("mbanking/ui/uimod.js",new Range(1232336,10560));
		map.put("mbanking/ui/webTile.js",new Range(1242896,1616));
		map.put("mbanking/ui/webWindow.js",new Range(1244512,7872));
		map.put("mf/common/ErrorConstants.js",new Range(1252384,752));
		map.put("mf/common/MFError.js",new Range(1253136,3504));
		map.put("mf/common/Timer.js",new Range(1256640,2800));
		map.put("mf/common/operation/AsyncOperation.js",new Range(1259440,1056));
		map.put("mf/common/operation/EmptyOperation.js",new Range(1260496,272));
		map.put("mf/common/operation/MissingOperation.js",new Range(1260768,624));
		map.put("mf/common/operation/Operation.js",new Range(1261392,1616));
		map.put("mf/common/operation/TargetedOperation.js",new Range(1263008,2448));
		map.put("mf/common/operation/WebOperation.js",new Range(1265456,9856));
		map.put("mf/common/operation/WebOperationSpecification.js",new Range(1275312,1344));
		map.put("mf/component/BootstrapCoordinator.js",new Range(1276656,4176));
		map.put("mf/component/ComponentRegistry.js",new Range(1280832,11808));
		map.put("mf/component/EventManager.js",new Range(1292640,4128));
		map.put("mf/component/operation/BootstrapOperation.js",new Range(1296768,1616));
		map.put("mf/config/AppConfig.js",new Range(1298384,5504));
		map.put("mf/config/Configuration.js",new Range(1303888,10512));
		map.put("mf/config/Lang.js",new Range(1314400,4736));
		map.put("mf/config/Style.js",new Range(1319136,6464));
		map.put("mf/config/common/ErrorConstants.js",new Range(1325600,576));
		map.put("mf/config/provider/ProxyAppConfigProvider.js",new Range(1326176,720));
		map.put("mf/config/provider/ProxyResourceProvider.js",new Range(1326896,704));
		map.put("mf/config/provider/WebAppConfigProvider.js",new Range(1327600,1824));
		map.put("mf/config/provider/WebResourceProvider.js",new Range(1329424,1392));
		map.put("mf/config/service/AppConfigService.js",new Range(1330816,576));
		map.put("mf/config/service/ResourceService.js",new Range(1331392,608));
		map.put("mf/logging/Logger.js",new Range(1332000,2448));
		map.put("mf/service/BaseService.js",new Range(1334448,1280));
		map.put("mf/service/ProviderService.js",new Range(1335728,1216));
		map.put("mf/service/SecuredService.js",new Range(1336944,1760));
		map.put("mf/service/ServiceError.js",new Range(1338704,576));
		map.put("mf/ui/common/ErrorController.js",new Range(1339280,1056));
		map.put("mf/ui/common/ViewController.js",new Range(1340336,1472));
		map.put("mf/ui/common/ViewFactory.js",new Range(1341808,13232));
		map.put("mf/ui/common/ViewWrapper.js",new Range(1355040,1520));
		map.put("mf/ui/common/component/button/ButtonViewComponent.js",new Range(1356560,10320));
		map.put("mf/ui/common/component/button/NavigationButtonViewComponent.js",new Range(1366880,1680));
		map.put("mf/ui/common/component/button/ToggleLabelViewComponent.js",new Range(1368560,2928));
		map.put("mf/ui/common/component/connection/ConnectionFailViewComponent.js",new Range(1371488,2608));
		map.put("mf/ui/common/component/core/ViewComponent.js",new Range(1374096,2736));
		map.put("mf/ui/common/component/detail/DetailFormViewComponent.js",new Range(1376832,2592));
		map.put("mf/ui/common/component/detail/DetailRowViewComponent.js",new Range(1379424,4624));
		map.put("mf/ui/common/component/grid/DefaultItemViewComponent.js",new Range(1384048,4480));
		map.put("mf/ui/common/component/grid/GridViewComponent.js",new Range(1388528,3760));
		map.put("mf/ui/common/component/inputfield/AddressFieldViewComponent.js",new Range(1392288,784));
		map.put("mf/ui/common/component/inputfield/BirthdayFieldViewComponent.js",new Range(1393072,1008));
		map.put("mf/ui/common/component/inputfield/CardNumberFieldViewComponent.js",new Range(1394080,4304));
		map.put("mf/ui/common/component/inputfield/ChallengeQuestionFieldViewComponent.js",new Range(1398384,896));
		map.put("mf/ui/common/component/inputfield/CityFieldViewComponent.js",new Range(1399280,736));
		map.put("mf/ui/common/component/inputfield/ConfirmEmailFieldViewComponent.js",new Range(1400016,912));
		map.put("mf/ui/common/component/inputfield/ConfirmPasswordFieldViewComponent.js",new Range(1400928,1328));
		map.put("mf/ui/common/component/inputfield/EmailFieldViewComponent.js",new Range(1402256,928));
		map.put("mf/ui/common/component/inputfield/InputFieldViewComponent.js",new Range(1403184,8496));
		map.put("mf/ui/common/component/inputfield/InputFormCoordinator.js",new Range(1411680,7968));
		map.put("mf/ui/common/component/inputfield/NameFieldViewComponent.js",new Range(1419648,736));
		map.put("mf/ui/common/component/inputfield/PasswordFieldViewComponent.js",new Range(1420384,2224));
		map.put("mf/ui/common/component/inputfield/PercentFieldViewComponent.js",new Range(1422608,1040));
		map.put("mf/ui/common/component/inputfield/PhoneFieldViewComponent.js",new Range(1423648,2208));
		map.put("mf/ui/common/component/inputfield/PickerAnswerChallengeFieldViewComponent.js",new Range(1425856,1808));
		map.put("mf/ui/common/component/inputfield/PickerSetChallengeAnswerFieldViewComponent.js",new Range(1427664,1824));
		map.put("mf/ui/common/component/inputfield/SecondaryAddressFieldViewComponent.js",new Range(1429488,832));
		map.put("mf/ui/common/component/inputfield/SecurityCodeFieldViewComponent.js",new Range(1430320,880));
		map.put("mf/ui/common/component/inputfield/StateFieldViewComponent.js",new Range(1431200,736));
		map.put("mf/ui/common/component/inputfield/ZipCodeFieldViewComponent.js",new Range(1431936,944));
		map.put("mf/ui/common/component/label/LinkLabelViewComponent.js",new Range(1432880,2848));
		map.put("mf/ui/common/component/label/LinkViewComponent.js",new Range(1435728,3744));
		map.put("mf/ui/common/component/label/TitleValueLabelViewComponent.js",new Range(1439472,3520));
		map.put("mf/ui/common/component/marketing/MarketingViewComponent.js",new Range(1442992,6752));
		map.put("mf/ui/common/component/overlay/OverlayViewComponent.js",new Range(1449744,5328));
		map.put("mf/ui/common/component/overlay/OverlayWebViewComponent.js",new Range(1455072,6080));
		map.put("mf/ui/common/component/picker/CarouselPickerViewComponent.js",new Range(1461152,13824));
		map.put("mf/ui/common/component/picker/DefaultRowItemViewComponent.js",new Range(1474976,3104));
		map.put("mf/ui/common/component/picker/DropDownPickerViewComponent.js",new Range(1478080,11168));
		map.put("mf/ui/common/component/picker/FetchedListPickerViewComponent.js",new Range(1489248,6960));
		map.put("mf/ui/common/component/picker/ListPickerTemplateComponent.js",new Range(1496208,9408));
		map.put("mf/ui/common/component/picker/ListPickerViewComponent.js",new Range(1505616,12096));
		map.put("mf/ui/common/component/picker/PickerViewComponent.js",new Range(1517712,6064));
		map.put("mf/ui/common/component/picker/SegmentedPickerViewComponent.js",new Range(1523776,7456));
		map.put("mf/ui/common/component/pin/PinCodeViewComponent.js",new Range(1531232,9360));
		map.put("mf/ui/common/factory/TableViewFactory.js",new Range(1540592,1328));
		map.put("mf/ui/common/factory/TableViewRowFactory.js",new Range(1541920,8672));
		map.put("mf/ui/common/page/BenefitsPage.js",new Range(1550592,2448));
		map.put("mf/ui/common/page/DynamicContentPage.js",new Range(1553040,3312));
		map.put("mf/ui/common/page/ErrorPage.js",new Range(1556352,7712));
		map.put("mf/ui/controller/ViewController.js",new Range(1564064,1456));
		map.put("mf/ui/location/common/LocationFormatter.js",new Range(1565520,1184));
		map.put("mf/ui/location/common/LocationUIConstants.js",new Range(1566704,1680));
		map.put("mf/ui/location/component/LocationBannerViewComponent.js",new Range(1568384,6432));
		map.put("mf/ui/location/component/LocationListPickerViewComponent.js",new Range(1574816,7280));
		map.put("mf/ui/location/component/LocationRowItemViewComponent.js",new Range(1582096,9456));
		map.put("mf/ui/location/component/ToggleMenuPanel.js",new Range(1591552,3424));
		map.put("mf/ui/location/modules/CustomMapModule.mod.js",new Range(1594976,1344));
		map.put("mf/ui/location/pages/LocationDetailPage.js",new Range(1596320,12480));
		map.put("mf/ui/location/pages/LocationsLandingPage.js",new Range(1608800,25728));
		map.put("mf/ui/location/view/ActivityRow.js",new Range(1634528,1200));
		map.put("mf/ui/location/view/LocationsMapView.js",new Range(1635728,12192));
		map.put("mf/ui/loyalty/component/CardLoyaltyViewComponent.js",new Range(1647920,4608));
		map.put("mf/ui/loyalty/component/DefaultLoyaltyViewComponent.js",new Range(1652528,2256));
		map.put("mf/ui/loyalty/component/GaugeLoyaltyViewComponent.js",new Range(1654784,4960));
		map.put("mf/ui/loyalty/component/LoyaltyViewComponent.js",new Range(1659744,7584));
		map.put("mf/ui/loyalty/component/OdometerLoyaltyViewComponent.js",new Range(1667328,4272));
		map.put("mf/ui/loyalty/model/Tier.js",new Range(1671600,2144));
		map.put("mf/ui/navengine/component/NavigationViewComponent.js",new Range(1673744,384));
		map.put("mf/ui/navengine/component/banner/BannerViewComponent.js",new Range(1674128,2368));
		map.put("mf/ui/navengine/component/navbar/NavBarViewComponent.js",new Range(1676496,11072));
		map.put("mf/ui/navengine/component/sidemenu/SideMenuRowViewComponent.js",new Range(1687568,5776));
		map.put("mf/ui/navengine/component/sidemenu/SideMenuViewComponent.js",new Range(1693344,7840));
		map.put("mf/ui/navengine/controller/root/BaseRootController.js",new Range(1701184,512));
		map.put("mf/ui/navengine/controller/root/DefaultRootController.js",new Range(1701696,336));
		map.put("mf/ui/navengine/controller/target/BaseTargetController.js",new Range(1702032,4784));
		map.put("mf/ui/navengine/controller/target/DefaultTargetController.js",new Range(1706816,384));
		map.put("mf/ui/navengine/navigation/ActivityIndicatorFactory.js",new Range(1707200,3200));
		map.put("mf/ui/navengine/navigation/MissingViewFactory.js",new Range(1710400,368));
		map.put("mf/ui/navengine/navigation/NavConfiguration.js",new Range(1710768,3936));
		map.put("mf/ui/navengine/navigation/NavEngine.js",new Range(1714704,17840));
		map.put("mf/ui/navengine/navigation/NavRoot.js",new Range(1732544,1712));
		map.put("mf/ui/navengine/navigation/NavTarget.js",new Range(1734256,3040));
		map.put("mf/ui/navengine/navigation/NavWindow.js",new Range(1737296,8896));
		map.put("mf/ui/navengine/navigation/TargetView.js",new Range(1746192,3456));
		map.put("mf/ui/navengine/page/NavPage.js",new Range(1749648,720));
		map.put("mf/ui/proximity/ProximityEngine.js",new Range(1750368,4672));
		map.put("mf/ui/security/SecurityManager.js",new Range(1755040,4688));
		map.put("mf/ui/security/controller/BaseSecurityTargetController.js",new Range(1759728,3728));
		map.put("mf/ui/security/controller/SecurityRootController.js",new Range(1763456,864));
		map.put("mf/ui/security/page/AuthenticationPage.js",new Range(1764320,6544));
		map.put("mf/ui/security/page/BaseChallengePage.js",new Range(1770864,5808));
		map.put("mf/ui/security/page/BasePasscodePage.js",new Range(1776672,4832));
		map.put("mf/ui/security/page/ChallengePage.js",new Range(1781504,1488));
		map.put("mf/ui/security/page/PinPage.js",new Range(1782992,5600));
		map.put("mf/ui/template/carousel/CarouselRootWindow.js",new Range(1788592,11824));
		map.put("mf/ui/util/AccountingFormatter.js",new Range(1800416,5248));
		map.put("mf/ui/util/ActivityIndicator2.js",new Range(1805664,576));
		map.put("mf/ui/util/ActivityIndicatorFactory.js",new Range(1806240,1520));
		map.put("mf/ui/util/DateFormatter.js",new Range(1807760,3904));
		map.put("mf/ui/util/TouchTestIdUtils.js",new Range(1811664,1472));
		map.put("mf/ui/util/UIConstants.js",new Range(1813136,1168));
		map.put("mf/ui/util/ViewUtils.js",new Range(1814304,2896));
		map.put("mf/ui/validation/CreditCardValidator.js",new Range(1817200,2864));
		map.put("mf/ui/validation/FieldMaskEngine.js",new Range(1820064,3040));
		map.put("mf/ui/validation/ValidationEngine.js",new Range(1823104,7088));
		map.put("mf/util/AppUtils.js",new Range(1830192,6560));
		map.put("mf/util/DbUtils.js",new Range(1836752,2080));
		map.put("mf/util/JSUtils.js",new Range(1838832,3888));
		map.put("mf/util/PlatformUtils.js",new Range(1842720,11248));
		map.put("mf/util/UriBuilderUtils.js",new Range(1853968,1152));
		map.put("shared/mbanking/ext/impl/ThreatMetrixImpl.js",new Range(1855120,2992));
		map.put("shared/mbanking/ext/interfaces/Greetings.js",new Range(1858112,512));
		map.put("shared/mbanking/ext/interfaces/QuickScanIcon.js",new Range(1858624,224));
		map.put("shared/mbanking/ext/interfaces/ThreatPreventionInterface.js",new Range(1858848,400));
		map.put("shared/mbanking/ext/interfaces/Walkthroughs.js",new Range(1859248,208));
		map.put("shared/mbanking/ext/services/GreetingsService.js",new Range(1859456,2192));
		map.put("shared/mbanking/ext/services/ThreatPreventionService.js",new Range(1861648,4352));
		map.put("shared/mbanking/finX/FinClient.js",new Range(1866000,6608));
		map.put("shared/mbanking/gbapi/JsonXml_0.9-p5_fn_Ti.js",new Range(1872608,5920));
		map.put("shared/mbanking/gbapi/PingResponse.js",new Range(1878528,144));
		// This key is separate from mbanking/gbapi/acceptTermsResponse.js and has its own range:
		// 160 bytes here against 64 there. The map tells similar files apart only by the full path
		// string, including the shared/ prefix.
		map.put("shared/mbanking/gbapi/acceptTermsResponse.js",new Range(1878672,160));
		map.put("shared/mbanking/gbapi/accountActivityResponse.js",new Range(1878832,416));
		map.put("shared/mbanking/gbapi/activateResponse.js",new Range(1879248,160));
		map.put("shared/mbanking/gbapi/addPayeeResponse.js",new Range(1879408,320));
		map.put("shared/mbanking/gbapi/approvePaymentResponse.js",new Range(1879728,432));
		map.put("shared/mbanking/gbapi/approveTransactionResponse.js",new Range(1880160,352));
		map.put("shared/mbanking/gbapi/approveTransferResponse.js",new Range(1880512,640));
		map.put("shared/mbanking/gbapi/cancelPaymentResponse.js",new Range(1881152,208));
		map.put("shared/mbanking/gbapi/cancelTransferResponse.js",new Range(1881360,224));
		map.put("shared/mbanking/gbapi/challengeAnswerResponse.js",new Range(1881584,560));
		map.put("shared/mbanking/gbapi/challengeStartResponse.js",new Range(1882144,384));
		map.put("shared/mbanking/gbapi/checkDepositHistoryResponse.js",new Range(1882528,624));
		map.put("shared/mbanking/gbapi/checkDepositImageResponse.js",new Range(1883152,528));
		map.put("shared/mbanking/gbapi/checkDepositResponse.js",new Range(1883680,768));
		map.put("shared/mbanking/gbapi/checkDepositStartResponse.js",new Range(1884448,1024));
		map.put("shared/mbanking/gbapi/checkTermsResponse.js",new Range(1885472,368));
		map.put("shared/mbanking/gbapi/deletePayeeResponse.js",new Range(1885840,256));
		map.put("shared/mbanking/gbapi/deviceRegistrationResponse.js",new Range(1886096,272));
		map.put("shared/mbanking/gbapi/enrollResponse.js",new Range(1886368,752));
		map.put("shared/mbanking/gbapi/findPayeeResponse.js",new Range(1887120,400));
		map.put("shared/mbanking/gbapi/gbapi.js",new Range(1887520,36240));
		map.put("shared/mbanking/gbapi/getAccountsResponse.js",new Range(1923760,320));
		map.put("shared/mbanking/gbapi/getCheckDepositInfoResponse.js",new Range(1924080,464));
		map.put("shared/mbanking/gbapi/getLocationInfoResponse.js",new Range(1924544,304));
		map.put("shared/mbanking/gbapi/getMerchantNamesResponse.js",new Range(1924848,368));
		map.put("shared/mbanking/gbapi/getPayeesResponse.js",new Range(1925216,400));
		map.put("shared/mbanking/gbapi/getPaymentsResponse.js",new Range(1925616,432));
		map.put("shared/mbanking/gbapi/getTransfersResponse.js",new Range(1926048,416));
		map.put("shared/mbanking/gbapi/mfaAuthenticateResponse.js",new Range(1926464,1248));
		map.put("shared/mbanking/gbapi/mfaChallengeAnswerResponse.js",new Range(1927712,1328));
		map.put("shared/mbanking/gbapi/passcodeResponse.js",new Range(1929040,320));
		map.put("shared/mbanking/gbapi/response.js",new Range(1929360,528));
		map.put("shared/mbanking/gbapi/searchLocationsResponse.js",new Range(1929888,432));
		map.put("shared/mbanking/gbapi/signOffResponse.js",new Range(1930320,208));
		map.put("shared/mbanking/gbapi/signOnResponse.js",new Range(1930528,752));
		map.put("shared/mbanking/gbapi/updatePayeeResponse.js",new Range(1931280,320));
		map.put("shared/mbanking/model/abstractFactory.js",new Range(1931600,7232));
		map.put("shared/mbanking/model/account.js",new Range(1938832,2848));
		map.put("shared/mbanking/model/checkDepositLimits.js",new Range(1941680,128));
		map.put("shared/mbanking/model/constants.js",new Range(1941808,1056));
		map.put("shared/mbanking/model/cookie.js",new Range(1942864,272));
		map.put("shared/mbanking/model/depositHistory.js",new Range(1943136,496));
		map.put("shared/mbanking/model/detail.js",new Range(1943632,896));
		map.put("shared/mbanking/model/filterType.js",new Range(1944528,944));
		map.put("shared/mbanking/model/imageQuality.js",new Range(1945472,272));
		map.put("shared/mbanking/model/info.js",new Range(1945744,128));
		map.put("shared/mbanking/model/location.js",new Range(1945872,832));
		map.put("shared/mbanking/model/mberror.js",new Range(1946704,320));
		map.put("shared/mbanking/model/message.js",new Range(1947024,128));
		map.put("shared/mbanking/model/messageCenter.js",new Range(1947152,1664));
		map.put("shared/mbanking/model/payee.js",new Range(1948816,864));
		map.put("shared/mbanking/model/payment.js",new Range(1949680,704));
		map.put("shared/mbanking/model/question.js",new Range(1950384,336));
		map.put("shared/mbanking/model/serverDates.js",new Range(1950720,192));
		map.put("shared/mbanking/model/transaction.js",new Range(1950912,2512));
		map.put("shared/mbanking/model/transfer.js",new Range(1953424,736));
		map.put("shared/mbanking/modules/CharacterCleanser.js",new Range(1954160,768));
		map.put("shared/mbanking/modules/CustomMapModule.mod.js",new Range(1954928,2464));
		map.put("shared/mbanking/modules/EventManager.js",new Range(1957392,6992));
		map.put("shared/mbanking/modules/MerchantNameManager.mod.js",new Range(1964384,3120));
		map.put("shared/mbanking/modules/TimerEvents.js",new Range(1967504,272));
		map.put("shared/mbanking/modules/appactivity.mod.js",new Range(1967776,2800));
		map.put("shared/mbanking/modules/backgroundService.mod.js",new Range(1970576,512));
		map.put("shared/mbanking/modules/config.mod.js",new Range(1971088,12416));
		map.put("shared/mbanking/modules/extensions.mod.js",new Range(1983504,4992));
		map.put("shared/mbanking/modules/langmain.mod.js",new Range(1988496,5264));
		map.put("shared/mbanking/modules/locations/CrossPlatMapModule.mod.js",new Range(1993760,1408));
		map.put("shared/mbanking/modules/locations/MapModuleWebView.js",new Range(1995168,5216));
		map.put("shared/mbanking/modules/push/Barebones/PlatformPushImplementation.mod.js",new Range(2000384,4864));
		map.put("shared/mbanking/modules/push/Mock/mockpushservice.mod.js",new Range(2005248,3344));
		map.put("shared/mbanking/modules/push/Xtify/Xtify.js",new Range(2008592,3952));
		map.put("shared/mbanking/modules/push/Xtify/xtifypushservice.mod.js",new Range(2012544,10736));
		map.put("shared/mbanking/modules/push/pushproviderselector.mod.js",new Range(2023280,1872));
		map.put("shared/mbanking/modules/pushnotifications.mod.js",new Range(2025152,15264));
		map.put("shared/mbanking/modules/resources.mod.js",new Range(2040416,6304));
		map.put("shared/mbanking/modules/styles.mod.js",new Range(2046720,6080));
		map.put("shared/mbanking/modules/timer.mod.js",new Range(2052800,2864));
		map.put("shared/mbanking/msgapi/getInboxMessagesResponse.js",new Range(2055664,208));
		map.put("shared/mbanking/msgapi/msgapi.js",new Range(2055872,3920));
		map.put("shared/mbanking/services/account.js",new Range(2059792,12800));
		map.put("shared/mbanking/services/appcommon.js",new Range(2072592,8992));
		map.put("shared/mbanking/services/billpay.js",new Range(2081584,3440));
		map.put("shared/mbanking/services/cashaccess.js",new Range(2085024,688));
		map.put("shared/mbanking/services/challenge.js",new Range(2085712,1072));
		map.put("shared/mbanking/services/checkdeposit.js",new Range(2086784,5584));
		map.put("shared/mbanking/services/config.js",new Range(2092368,864));
		map.put("shared/mbanking/services/deviceregistration.js",new Range(2093232,896));
		map.put("shared/mbanking/services/extensions.js",new Range(2094128,608));
		map.put("shared/mbanking/services/inboxmessage.js",new Range(2094736,864));
		map.put("shared/mbanking/services/langmain.js",new Range(2095600,512));
		map.put("shared/mbanking/services/locations.js",new Range(2096112,9744));
		map.put("shared/mbanking/services/mfa.js",new Range(2105856,9408));
		map.put("shared/mbanking/services/passcode.js",new Range(2115264,2080));
		map.put("shared/mbanking/services/services.js",new Range(2117344,7568));
		map.put("shared/mbanking/services/servicessession.js",new Range(2124912,3232));
		map.put("shared/mbanking/services/signon.js",new Range(2128144,9280));
		map.put("shared/mbanking/services/styles.js",new Range(2137424,512));
		map.put("shared/mbanking/services/transfer.js",new Range(2137936,1536));
		map.put("shared/mbanking/ui/common/ActivityRow.js",new Range(2139472,640));
		map.put("shared/mbanking/ui/common/BaseDisplay.js",new Range(2140112,1600));
		map.put("shared/mbanking/ui/common/BaseKeypad.js",new Range(2141712,6416));
		map.put("shared/mbanking/ui/common/BrandableSwitch.js",new Range(2148128,3776));
		map.put("shared/mbanking/ui/common/Constants.js",new Range(2151904,1296));
		map.put("shared/mbanking/ui/common/DebugWindow.js",new Range(2153200,8672));
		map.put("shared/mbanking/ui/common/HelpOverlay.js",new Range(2161872,10512));
		map.put("shared/mbanking/ui/common/LoadIndicatorFactory.js",new Range(2172384,2368));
		map.put("shared/mbanking/ui/common/SearchBar.js",new Range(2174752,2176));
		map.put("shared/mbanking/ui/common/SecureTextFieldFactory.js",new Range(2176928,2016));
		map.put("shared/mbanking/ui/common/ToggleButtonPanel.js",new Range(2178944,6064));
		map.put("shared/mbanking/ui/nav/FeatureVisibility.js",new Range(2185008,6768));
		map.put("shared/mbanking/ui/nav/MenuItemFactory.js",new Range(2191776,5184));
		map.put("shared/mbanking/ui/nav/MissingViewFactory.js",new Range(2196960,368));
		map.put("shared/mbanking/ui/nav/NavBarComponent.js",new Range(2197328,11088));
		map.put("shared/mbanking/ui/nav/NavConfiguration.js",new Range(2208416,2560));
		map.put("shared/mbanking/ui/nav/NavEngine.js",new Range(2210976,12944));
		map.put("shared/mbanking/ui/nav/NavRoot.js",new Range(2223920,2352));
		map.put("shared/mbanking/ui/nav/NavRootWindow.js",new Range(2226272,13152));
		map.put("shared/mbanking/ui/nav/NavTarget.js",new Range(2239424,2688));
		map.put("shared/mbanking/ui/nav/SideBarComponent.js",new Range(2242112,6112));
		map.put("shared/mbanking/ui/nav/SideBarRowComponent.js",new Range(2248224,6544));
		map.put("shared/mbanking/ui/nav/TargetView.js",new Range(2254768,4704));
		map.put("shared/mbanking/ui/nav/WrapperPage.js",new Range(2259472,1328));
		map.put("shared/mbanking/utils/AlertManager.js",new Range(2260800,736));
		map.put("shared/mbanking/utils/CalendarUtils.js",new Range(2261536,1536));
		map.put("shared/mbanking/utils/Currency.js",new Range(2263072,5472));
		map.put("shared/mbanking/utils/DateTime.js",new Range(2268544,416));
		map.put("shared/mbanking/utils/DepositInterrupted.js",new Range(2268960,2544));
		map.put("shared/mbanking/utils/ImageProcessing.js",new Range(2271504,3488));
		map.put("shared/mbanking/utils/ManagedAlert.js",new Range(2274992,1504));
		map.put("shared/mbanking/utils/MfdDate.js",new Range(2276496,2592));
		map.put("shared/mbanking/utils/Mutex.js",new Range(2279088,816));
		map.put("shared/mbanking/utils/NativeExtensionServiceUtils.js",new Range(2279904,4736));
		map.put("shared/mbanking/utils/PerformanceManagementUtils.js",new Range(2284640,1456));
		map.put("shared/mbanking/utils/SecurePropUpgradeUtils.js",new Range(2286096,800));
		map.put("shared/mbanking/utils/StatesUtils.js",new Range(2286896,1520));
		map.put("shared/mbanking/utils/UriBuilder.js",new Range(2288416,1312));
		map.put("shared/mbanking/utils/encryption/EncryptionUtils.js",new Range(2289728,976));
		map.put("shared/mbanking/utils/encryption/crypto.js",new Range(2290704,21584));
		// This is one of the largest entries: 2312288 + 45056 = 2357344, which is the offset of
		// the version file on the next line.
		map.put("shared/mbanking/utils/util.js",new Range(2312288,45056));
		map.put("shared/mbanking/version/mbversion.js",new Range(2357344,208));
		// A JSON asset is stored and looked up the same way as the scripts. readAsset decodes it
		// as UTF-8 text like any other entry.
		map.put("_app_props_.json",new Range(2357552,832));
		// The final entry. Its end, 2358384 + 16 = 2358400, matches the length of assetsBytes, so
		// this is the range that fixes the block size.
		map.put("ti.internal/bootstrap.json",new Range(2358384,16));
		// The raw HashMap is referenced only inside this method, so the read-only view becomes the
		// sole handle. A put or remove through it throws UnsupportedOperationException, so no
		// caller can alter the table after class initialization.
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Returns a new stream per call over the filtered bytes. Closing it releases nothing, because
	 * ByteArrayInputStream holds no system resource.
	 */
	@Override
	public InputStream openAsset(String path)
	{
		byte[] data = fetchFilteredAssetBytes(path);
		// A null result passes through unchanged, so a caller can tell a missing asset from an
		// empty one. ByteArrayInputStream reads the returned array directly rather than copying
		// it.
		return data != null ? new ByteArrayInputStream(data) : null;
	}

	/**
	 * Decodes the whole asset at once with UTF-8. The String constructor replaces malformed byte
	 * sequences with the replacement character instead of throwing. After a reflection failure the
	 * empty array becomes "", not null.
	 */
	@Override
	public String readAsset(String path)
	{
		byte[] data = fetchFilteredAssetBytes(path);
		return data != null ? new String(data, StandardCharsets.UTF_8) : null;
	}

	/**
	 * Lists every key in the table, including the JSON entries, in HashMap order rather than the
	 * order of the put calls.
	 */
	@Override
	public Collection<String> getAssetPaths()
	{
		// Returns a live key-set view of the unmodifiable map, so remove calls on it throw. It
		// reflects the same fixed set of paths for the life of the process.
		return assets.keySet();
	}

	/**
	 * Common step for openAsset and readAsset. The debugger guard runs before the table lookup, so
	 * even a request for an unknown path goes through the check.
	 */
	private static byte[] fetchFilteredAssetBytes(String path)
	{
		// If no TiApplication instance is returned, the null test below skips the whole guard and
		// the asset is still looked up and served.
		TiApplication app = TiApplication.getInstance();
		// Refuse to serve assets in production builds while a debugger is attached
		if (app != null && "production".equals(app.getAppInfo().getDeployType())) {
			// The guard applies only when the deploy type is exactly the string "production"; any
			// other value skips it. Calling equals on the literal also avoids a
			// NullPointerException when getDeployType returns null.
			if (Debug.isDebuggerConnected()) {
				// The error is logged before exiting, so the logcat output records why the process
				// stopped.
				Log.e("AssetCryptImpl", "Illegal State. Exit.");
				// System.exit does not return, so the lookup below never runs and the calling
				// openAsset or readAsset receives no value at all.
				System.exit(1);
			}
		}
		// HashMap accepts a null key, so a null path simply finds no Range here and leads to a
		// null result instead of an exception.
		Range range = assets.get(path);
		// The whole block is passed together with the offset and length, not a copy of the slice,
		// so cutting out and transforming the asset is left entirely to the reflected method. Its
		// result is returned unchanged.
		return range != null ? filterDataInRange(assetsBytes, range.offset, range.length) : null;
	}

	/**
	 * Looks up the class and method again on every call, with no caching, then invokes the method.
	 * The catch covers Exception subclasses: a missing class, a missing method, access errors, an
	 * InvocationTargetException wrapping whatever the method threw, and a ClassCastException on
	 * the result. Each of these is logged and turned into an empty array. An Error thrown outside
	 * invoke, such as from class initialization, is not caught here.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		try {
			// The class is named by a string, so there is no compile-time reference to it.
			// Class.forName also runs its static initialization the first time it succeeds.
			Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			// getMethod finds only a public method with exactly the parameter types byte[], int,
			// int. Any change to that signature makes this throw NoSuchMethodException, which ends
			// in the empty-array fallback.
			Method method = c.getMethod("filterDataInRange", new Class<?>[] { byte[].class, int.class, int.class });
			// For a static method, Method.invoke ignores the receiver argument, so passing the
			// Class object here has no effect on the call. The int arguments are boxed into the
			// Object array and unboxed by invoke. A null return survives the cast and reaches the
			// callers as null, the same as an unknown path.
			return (byte[]) method.invoke(c, new Object[] { data, offset, length });
		} catch (Exception e) {
			// The exception is passed to the logger so that the stack trace shows which reflective
			// step failed.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// An empty array rather than null lets callers tell a known path that could not be
			// produced from a path that is not in the table. openAsset then returns an empty
			// stream and readAsset returns "".
			return new byte[0];
		}
	}
}
