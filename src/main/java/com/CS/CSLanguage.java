/*
 * Loads the program's user-facing texts from Android string resources into public static String
 * fields, so other code can read a message or label without holding a Context. init must run with
 * a Context before any field is read, because each field is null until then. After filling the
 * fields, init calls getLocaleLanguage, which turns the default Locale into a numeric code in
 * gi_SYStemLanguage. When that code is 1, init also overwrites four static fields of CS with fixed
 * literals. The fields are plain, non-final statics shared by the whole process, so the most
 * recent run of init decides what text every reader sees.
 */
package com.CS;

import android.annotation.SuppressLint;
import android.content.Context;

import com.IxvoRa.R;

import java.util.Locale;

/**
 * All members are static, so the class acts as one process-wide table of texts. No instance state
 * exists, and no code here creates an instance.
 */
public class CSLanguage {
    /**
     * Holds the numeric language code written by getLocaleLanguage: 1 for en-US, 2 for zh-CN, 3
     * for en-TW and 0 for any other locale. It starts at 0 and keeps its last value between calls.
     * It therefore reflects the default Locale only as of the most recent getLocaleLanguage call,
     * and init refreshes it just before reading it.
     */
    public static int gi_SYStemLanguage = 0;

    /**
     * Copies each string resource into its field in a fixed order, then refreshes the language
     * code. Each getString call resolves against the Resources of the given Context, so the text
     * follows that Context's locale at call time. If the locale changes afterwards, the fields
     * keep the old text until init runs again. The fields are written one by one with no locking,
     * so init should finish before other threads read them. If a lookup throws, the fields after
     * it keep their earlier values (null on a first run) and getLocaleLanguage is not reached.
     */
    public static void init(Context context) {
        // A field and its resource usually share a name, but not always. Where they differ, the
        // assignment line in this method is the only link between the two, so renaming a resource
        // means updating the matching line here as well as keeping the field declaration below in
        // step.
        banben = context.getResources().getString(R.string.banben);
        zhuceSu = context.getResources().getString(R.string.zhuceSu);//注册成功
        zhuceFa = context.getResources().getString(R.string.zhuceFa);//注册失败
        jigounameWS = context.getResources().getString(R.string.jigounameWS);//机构名字未设置
        jigounameWF = context.getResources().getString(R.string.jigounameWF);//读取机构名字失败
        jigouadreWS = context.getResources().getString(R.string.jigouadreWS);//机构地址未设置
        jigouadreWF = context.getResources().getString(R.string.jigouadreWF);//读机构地址失败
        fuhua = context.getResources().getString(R.string.fuhua);
        Fuhj = context.getResources().getString(R.string.Fuhj);
        UpdateSD = context.getResources().getString(R.string.UpdateSD);//SD卡更新
        miao = context.getResources().getString(R.string.miao);//秒
        SelectW = context.getResources().getString(R.string.SelectW);
        // The thirteen qufens fields map one to one onto the resources qufens1 to qufens13 with
        // the same numbers. Adding another entry needs a new resource, a new field declaration and
        // a new assignment here.
        qufens1 = context.getResources().getString(R.string.qufens1);
        qufens2 = context.getResources().getString(R.string.qufens2);
        qufens3 = context.getResources().getString(R.string.qufens3);
        qufens4 = context.getResources().getString(R.string.qufens4);
        qufens5 = context.getResources().getString(R.string.qufens5);
        qufens6 = context.getResources().getString(R.string.qufens6);
        qufens7 = context.getResources().getString(R.string.qufens7);
        qufens8 = context.getResources().getString(R.string.qufens8);
        qufens9 = context.getResources().getString(R.string.qufens9);
        qufens10 = context.getResources().getString(R.string.qufens10);
        qufens11 = context.getResources().getString(R.string.qufens11);
        qufens12 = context.getResources().getString(R.string.qufens12);
        qufens13 = context.getResources().getString(R.string.qufens13);

        dangq = context.getResources().getString(R.string.dangq);
        // In the same way, quxianway1 to quxianway11 map one to one onto eleven resources carrying
        // the same numbers. dangq, just above, is a separate resource outside this numbered run.
        quxianway1 = context.getResources().getString(R.string.quxianway1);
        quxianway2 = context.getResources().getString(R.string.quxianway2);
        quxianway3 = context.getResources().getString(R.string.quxianway3);
        quxianway4 = context.getResources().getString(R.string.quxianway4);
        quxianway5 = context.getResources().getString(R.string.quxianway5);
        quxianway6 = context.getResources().getString(R.string.quxianway6);
        quxianway7 = context.getResources().getString(R.string.quxianway7);
        quxianway8 = context.getResources().getString(R.string.quxianway8);
        quxianway9 = context.getResources().getString(R.string.quxianway9);
        quxianway10 = context.getResources().getString(R.string.quxianway10);
        quxianway11 = context.getResources().getString(R.string.quxianway11);
        // The field year is filled from the resource named sui, not from one named year. Editing
        // the text shown through year therefore means editing the sui resource, whereas month on
        // the next line reads a resource of its own name.
        year = context.getResources().getString(R.string.sui);
        month = context.getResources().getString(R.string.month);


        HexFault = context.getResources().getString(R.string.HexFault);//保存错误
        ReadhexF = context.getResources().getString(R.string.ReadhexF);//读取导出数据失败！
        Readhexs = context.getResources().getString(R.string.Readhexs);//读取导出数据成功！
        lianjiechao = context.getResources().getString(R.string.lianjiechao);//连接超时
        upadWS = context.getResources().getString(R.string.upadWS);//更新未设置
        upadWF = context.getResources().getString(R.string.upadWF);//更新失败
        upadRF = context.getResources().getString(R.string.upadRF);//读取更新失败！
        upadteFault = context.getResources().getString(R.string.upadteFault);//您尚未连接网络！
        upadteFailer = context.getResources().getString(R.string.upadteFailer);//检查更新失败
        upadtesucceed = context.getResources().getString(R.string.upadtesucceed);//检查更新成功
        NoInsert = context.getResources().getString(R.string.NoInsert);//未插卡
        ReverseInsert = context.getResources().getString(R.string.ReverseInsert);//倒着插卡
        ReciveData = context.getResources().getString(R.string.ReciveData);//读取数据重试
        ReadID = context.getResources().getString(R.string.ReadID);//请读取卡码
        TestFail = context.getResources().getString(R.string.TestFail);//测试失败
        PrintConverFail = context.getResources().getString(R.string.PrintConverFail);
        SendCommendError = context.getResources().getString(R.string.SendCommendError);
        CalculationError = context.getResources().getString(R.string.CalculationError);//计算出错
        ReadDownTimeError = context.getResources().getString(R.string.ReadDownTimeError);//读取倒计时错误
        ReadTestTimeError = context.getResources().getString(R.string.ReadTestTimeError);
        // Swach, spelled without a t, reads the resource Swatch. The field SwatchA further down
        // reads its own resource SwatchA, so the two texts are independent.
        Swach = context.getResources().getString(R.string.Swatch);
        AreExt = context.getResources().getString(R.string.AreExt);//确定退出吗？
        Weijianc = context.getResources().getString(R.string.Weijianc);//未检测出
        dianjiy = context.getResources().getString(R.string.dianjiy);//当前电机移动
        guangdiy = context.getResources().getString(R.string.guangdiy);//当前光电移动
        guangdis = context.getResources().getString(R.string.guangdis);//当前光电已经有杯子
        WeijianD = context.getResources().getString(R.string.WeijianD);//未检测到
        Saomas = context.getResources().getString(R.string.Saomas);
        Saomac = context.getResources().getString(R.string.Saomac);
        WeijianS = context.getResources().getString(R.string.WeijianS);
        guanji = context.getResources().getString(R.string.guanji);//关机
        zip = context.getResources().getString(R.string.zip);//导出计算完成
        selpro = context.getResources().getString(R.string.selpro);//选择项目
        xianmdr = context.getResources().getString(R.string.xianmdr);//显示默认
        load = context.getResources().getString(R.string.load);//加载计算参数成功
        jiaoyan = context.getResources().getString(R.string.jiaoyan);//校验数据
        loadTest = context.getResources().getString(R.string.loadTest);//测试中不允许查看数据
        Resultshu = context.getResources().getString(R.string.Resultshu);//计算结果为负数
        savefault = context.getResources().getString(R.string.savefault);//保存数据失败
        selectNo1 = context.getResources().getString(R.string.selectNo1);//请选择项目
        zuixinbanben = context.getResources().getString(R.string.zuixinbanben);//当前版本是最新版本
        // danbanben reads its own resource, separate from zuixinbanben on the line above. The two
        // fields can therefore hold different text even though they sit side by side.
        danbanben = context.getResources().getString(R.string.danbanben);//当前版本是最新版本
        VerCode = context.getResources().getString(R.string.VerCode);//版本更新
        ifupdate = context.getResources().getString(R.string.ifupdate);//是否更新
        upd = context.getResources().getString(R.string.upd);
        zhurname = context.getResources().getString(R.string.zhurname);//注入成分错误
        printFail = context.getResources().getString(R.string.printFail);//打印失败
        printwuzhi = context.getResources().getString(R.string.printwuzhi);//没有设置
        printFanm = context.getResources().getString(R.string.printFanm);//发送打印失败
        // printwan takes its text from the resource printSucc, not from a resource named after the
        // field. printFail and printFanm around it each read resources with their own names.
        printwan = context.getResources().getString(R.string.printSucc);//发送打印完成
        zanupd = context.getResources().getString(R.string.zanupd);
        updruan = context.getResources().getString(R.string.updruan);//软件更新
        SampleType2 = context.getResources().getString(R.string.SampleType2);
        fault = context.getResources().getString(R.string.fault);//失败
        // proname1 to proname5 each read the resource with the same number. The unnumbered fields
        // proname and ProName, loaded further down, are separate from these five.
        proname1 = context.getResources().getString(R.string.proname1);
        proname2 = context.getResources().getString(R.string.proname2);
        proname3 = context.getResources().getString(R.string.proname3);
        proname4 = context.getResources().getString(R.string.proname4);
        proname5 = context.getResources().getString(R.string.proname5);
        IDfail = context.getResources().getString(R.string.IDfail);//读取ID失败
        // liushui reads the resource liushuiN. The field name lacks the trailing N, so a search by
        // field name will not find the resource.
        liushui = context.getResources().getString(R.string.liushuiN);//请输入流水号
        Inputu = context.getResources().getString(R.string.Inputu);//输入u
        nondtis = context.getResources().getString(R.string.nondtis);//能导出失败
        kinds = context.getResources().getString(R.string.kinds);//加好杯子后能正确识别杯子的种类，完成自动获取
        houzuichangdu = context.getResources().getString(R.string.houzuichangdu);//后杯长度
        zuihtiao = context.getResources().getString(R.string.zuihtiao);//最后
        ifpipei = context.getResources().getString(R.string.ifpipei);//是否匹配
        diyitiao = context.getResources().getString(R.string.diyitiao);//第1条
        exitLogin = context.getResources().getString(R.string.exitLogin);//退出登陆
        ReadUps = context.getResources().getString(R.string.ReadUps);//解析查询项目参数成功
        addYanbc = context.getResources().getString(R.string.addYanbc);//请添加样本编号
        DeleteFa = context.getResources().getString(R.string.DeleteFa);//删除失败
        DeleteSu = context.getResources().getString(R.string.DeleteSu);//删除成功
        Shangchuan = context.getResources().getString(R.string.Shangchuan);//请先上传勾上的数据！
        AreShangchuan = context.getResources().getString(R.string.AreShangchuan);//确定删除上传的数据？
        Wujilu = context.getResources().getString(R.string.Wujilu);//无数据
        botelv = context.getResources().getString(R.string.botelv);//波特率
        tonxw = context.getResources().getString(R.string.tonxw);//通信位
        geshi = context.getResources().getString(R.string.geshi);//格式
        // xiaof and daf read the resources xiaof and daf. The fields xiaofanw and dafanw, loaded
        // later, read these very same two resources, so each pair always holds identical text
        // after init.
        xiaof = context.getResources().getString(R.string.xiaof);
        daf = context.getResources().getString(R.string.daf);
        wuxiangm = context.getResources().getString(R.string.wuxiangm);//无项目名
        schongd = context.getResources().getString(R.string.schongd);//输入错误
        ifChuchang = context.getResources().getString(R.string.ifChuchang);//是出厂地址
        ifChuchangs = context.getResources().getString(R.string.ifChuchangs);//本机型无IP地址，无法使用
        shurdizhi = context.getResources().getString(R.string.shurdizhi);//请输入有效的IP地址
        plidpro = context.getResources().getString(R.string.plidpro);//请输入正确的批次ID
        name = context.getResources().getString(R.string.name);//名字
        age = context.getResources().getString(R.string.age);//年龄
        sex = context.getResources().getString(R.string.sex);//性别
        Areys = context.getResources().getString(R.string.Areys);//选择
        saoma = context.getResources().getString(R.string.saoma);//扫码枪
        cxian = context.getResources().getString(R.string.cxian);//超限
        // These language names are resolved through the same Context as every other string, so
        // their text depends on whichever resource set is active for that Context's locale. None
        // of them is used by getLocaleLanguage.
        simplechinese = context.getResources().getString(R.string.simplechinese);//简体中文
        English = context.getResources().getString(R.string.English);//英文
        French = context.getResources().getString(R.string.French);//法语
        Turkish = context.getResources().getString(R.string.Turkish);//土耳其语
        Portuguese = context.getResources().getString(R.string.Portuguese);//葡萄牙语
        Spanish = context.getResources().getString(R.string.Spanish);//西班牙语
        Italian = context.getResources().getString(R.string.Italian);//意大利语
        German = context.getResources().getString(R.string.German);//德语
        Saves = context.getResources().getString(R.string.Saves);
        Selectpro = context.getResources().getString(R.string.Selectpro);//选择需要测试的项目
        Pselect = context.getResources().getString(R.string.Pselect);//请输入搜索的项目名称
        PselectPR = context.getResources().getString(R.string.PselectPR);//请输入搜索规格
        AExportAll = context.getResources().getString(R.string.AExportAll);
        AExportgai = context.getResources().getString(R.string.AExportgai);
        ADeleteAll = context.getResources().getString(R.string.ADeleteAll);
        ADeletegai = context.getResources().getString(R.string.ADeletegai);
        wjiay = context.getResources().getString(R.string.wjiay);//无结果
        quzhi = context.getResources().getString(R.string.quzhi);//取值
        // zhongdian reads the resource zhongd, while qidian on the next line reads a resource with
        // its own name.
        zhongdian = context.getResources().getString(R.string.zhongd);//中点
        qidian = context.getResources().getString(R.string.qidian);//起点
        // jisuan reads the resource calculate, whose name has no link to the field name.
        jisuan = context.getResources().getString(R.string.calculate);//计算结果
        fuhuaz = context.getResources().getString(R.string.fuhuaz);//符合
        // This line reuses the xiaof resource, so xiaofanw and xiaof never differ after init, and
        // the next line pairs dafanw with daf in the same way. Giving either field its own wording
        // would need a new resource and a change here.
        xiaofanw = context.getResources().getString(R.string.xiaof);//小于范围
        dafanw = context.getResources().getString(R.string.daf);//超过范围
        tiaoma = context.getResources().getString(R.string.tiaoma);//条码
        count = context.getResources().getString(R.string.count);//输入数据
        zhikye = context.getResources().getString(R.string.zhikye);//质控
        fenmw = context.getResources().getString(R.string.fenmw);//分门
        others = context.getResources().getString(R.string.others);//其他
        // userNo reads the resource userd, whose name is unrelated to the field name.
        userNo = context.getResources().getString(R.string.userd);//检测者
        status = context.getResources().getString(R.string.status);//状态
        daojis = context.getResources().getString(R.string.daojis);//倒计时中心
        xishu = context.getResources().getString(R.string.xishu);//系数
        tiaoxma = context.getResources().getString(R.string.tiaoxma);//条形码
        // proname reads the resource proName. Its case differs from the ProName resource, which is
        // read into the separate field ProName later on, and the two lookups are independent of
        // each other.
        proname = context.getResources().getString(R.string.proName);//项目名字
        shuzhi = context.getResources().getString(R.string.shuzhi);//数值
        zhikongTime = context.getResources().getString(R.string.zhikongTime);//质控的时间
        cankaog = context.getResources().getString(R.string.cankaog);//参考范围
        cankaod = context.getResources().getString(R.string.cankaod);//单位
        nongdu  = context.getResources().getString(R.string.nongdu);//浓度
        fangyzhi  = context.getResources().getString(R.string.fangyzhi);
        SaveFail = context.getResources().getString(R.string.SaveFail);//写入打印记录失败

        //异常数据
        ReadIDError = context.getResources().getString(R.string.ReadIDError);//读取卡码错误（ID ERROR）
        ReadBarDelay = context.getResources().getString(R.string.ReadBarDelay);//测试单元有延时
        CrestError = context.getResources().getString(R.string.CrestError);//测试单元有波峰
        NoSample = context.getResources().getString(R.string.NoSample);//可能未加样品
        Company = context.getResources().getString(R.string.Company);//仪器反射率过高
        Coefficient = context.getResources().getString(R.string.Coefficient);//系数出错！
        //对应数据
        SerumPlasma = context.getResources().getString(R.string.SerumPlasma);//血清/血浆/尿液
        WholeBlood = context.getResources().getString(R.string.WholeBlood);//全血
        Urine = context.getResources().getString(R.string.Urine);//尿液
        Excrement = context.getResources().getString(R.string.Excrement);//粪便
        QC = context.getResources().getString(R.string.QC);//质控
        SampleType = context.getResources().getString(R.string.SampleType);
        //质控

        InsertQCCard = context.getResources().getString(R.string.InsertQCCard);//请插入质控卡
        QCwait = context.getResources().getString(R.string.QCwait);//质控处理中，请稍候…
        ShowQCFinished = context.getResources().getString(R.string.ShowQCFinished);//质控测试成功！
        QCFinished = context.getResources().getString(R.string.QCFinished);
        // QCDate is filled from the QCFinished resource, the same one the line above uses. As a
        // result, QCDate and QCFinished always hold the same text, and a distinct wording for
        // QCDate would need its own resource plus a change here.
        QCDate = context.getResources().getString(R.string.QCFinished);
        //左边边框
        NoData = context.getResources().getString(R.string.NoData);//查看无数据
        NoExist = context.getResources().getString(R.string.NoExist);//不可用

        ReadIDErrorRegeat = context.getResources().getString(R.string.ReadIDErrorRegeat);//读取ID错误，请重新操作
        ShowInsertID = context.getResources().getString(R.string.ShowInsertID);//请插入有项目信息的卡
        ShowInsertIDNo = context.getResources().getString(R.string.ShowInsertIDNo);//请插入项目信息卡
        ShowInsertID_I = context.getResources().getString(R.string.ShowInsertID_I);//或插入有项目信息的卡
        SaveWait = context.getResources().getString(R.string.SaveWait);//保存，请稍候…
        OverTime = context.getResources().getString(R.string.OverTime);//超时

        Normal = context.getResources().getString(R.string.Normal);//正常
        QCName = context.getResources().getString(R.string.QCName);
        // TestItem is assigned here and again further down from the same resource. The second
        // write replaces this one with identical text, so the field ends up the same either way.
        TestItem = context.getResources().getString(R.string.TestItem);//测试项目
        loading = context.getResources().getString(R.string.loading);//加载中...
        Offline = context.getResources().getString(R.string.Offline);//离线
        Online = context.getResources().getString(R.string.Online);//在线
        Waiting = context.getResources().getString(R.string.Waiting);//本项测试插卡时间已过，请等待下项测试
        ConfirmExit = context.getResources().getString(R.string.ConfirmExit);//确定退出系统
        Yes = context.getResources().getString(R.string.Yes);//是
        Cancel = context.getResources().getString(R.string.Cancel);//取消
        ControllerError = context.getResources().getString(R.string.ControllerError);//controler error
        ReplaceCard = context.getResources().getString(R.string.ReplaceCard);//请更换新测试卡
        EnterSampleID = context.getResources().getString(R.string.EnterSampleID);//请输入电子病历号
        ReagentUsed = context.getResources().getString(R.string.ReagentUsed);//测试卡过期或已使用
        Countdowning = context.getResources().getString(R.string.Countdowning);//请等待倒计时结束
        Calculating = context.getResources().getString(R.string.Calculating);
        OK = context.getResources().getString(R.string.OK);//结果确定
        Finish = context.getResources().getString(R.string.Finish);
        Continue = context.getResources().getString(R.string.Continue);//必须跟换测试卡，否则无法打印
        Pause = context.getResources().getString(R.string.Pause);//测试同步倒计时中
        Insertwaiting = context.getResources().getString(R.string.Insertwaiting);//请更换卡，并按键S+U+I+K即可打印
        DetectionUnitError = context.getResources().getString(R.string.DetectionUnitError);//检测单元异常
        Reagentusing = context.getResources().getString(R.string.Reagentusing);//试剂使用情况
        InsertTest = context.getResources().getString(R.string.InsertTest);//请插入项目测试卡
        CountDownError = context.getResources().getString(R.string.CountDownError);//读取不到倒计时
        Testing = context.getResources().getString(R.string.Testing);//测试进行中
        EquipmentName = context.getResources().getString(R.string.EquipmentName);//设备名字
        QueryPrint = context.getResources().getString(R.string.QueryPrint);//查询打印
        ConnectDatabaseFailed = context.getResources().getString(R.string.ConnectDatabaseFailed);//连接设备失败，请检测设备连接状态
        SaveChange = context.getResources().getString(R.string.SaveChange);//修改记录成功
        SaveSuccess = context.getResources().getString(R.string.SaveSuccess);//保存成功
        WrongPassword = context.getResources().getString(R.string.WrongPassword);//密码错误
        ExportToday = context.getResources().getString(R.string.ExportToday);//导出当前数据
        ExportAll = context.getResources().getString(R.string.ExportAll);//导出所有数据
        Warn = context.getResources().getString(R.string.Warn);//提示
        QCPrint = context.getResources().getString(R.string.QCPrint);//质控打印
        InsertQC = context.getResources().getString(R.string.InsertQC);//请插入质控卡
        NoQC = context.getResources().getString(R.string.NoQC);//未进行质控
        ReverseQC = context.getResources().getString(R.string.ReverseQC);//请检查质控卡是否倒着插入
        QualitySuccess = context.getResources().getString(R.string.QualitySuccess);//质控成功!
        QualityPrint = context.getResources().getString(R.string.QualityPrint);//质控打印
        SampleType1 = context.getResources().getString(R.string.SampleType1);//样本类型
        On = context.getResources().getString(R.string.On);//设置
        Auto = context.getResources().getString(R.string.Auto);//自动
        Default = context.getResources().getString(R.string.Default);//校准
        Advance = context.getResources().getString(R.string.Advance);//高级设置
        Export = context.getResources().getString(R.string.Export);//导出数据
        Save = context.getResources().getString(R.string.Save);
        SameSample = context.getResources().getString(R.string.SameSample);//加至重复样本池
        Opticalsystem = context.getResources().getString(R.string.Opticalsystem);//光学系统错误
        Transmission = context.getResources().getString(R.string.Transmission);//传输系统错误
        Circuitsystem = context.getResources().getString(R.string.Circuitsystem);//电路系统错误
        PrintDate = context.getResources().getString(R.string.PrintDate);//打印日期
        // This is the second write of TestItem, using the same resource as before, so the stored
        // text does not change.
        TestItem = context.getResources().getString(R.string.TestItem);//测试项目
        TestTime = context.getResources().getString(R.string.TestTime);//测试时间
        Report = context.getResources().getString(R.string.Report);//检测报告
        SwatchA = context.getResources().getString(R.string.SwatchA);//患者信息
        NoPrintData = context.getResources().getString(R.string.NoPrintData);//无打印数据！
        TestDeclaration = context.getResources().getString(R.string.TestDeclaration);//测试申明
        PassNo = context.getResources().getString(R.string.PassNo);//密码
        EnterPasswrod = context.getResources().getString(R.string.EnterPasswrod);//请输入管理员密码
        LisIP = context.getResources().getString(R.string.LisIP);//LisIP地址
        Port = context.getResources().getString(R.string.Port);//端口号
        Clear = context.getResources().getString(R.string.Clear);//清空
        Register = context.getResources().getString(R.string.Register);//注册
        NextStep = context.getResources().getString(R.string.NextStep);//下一步
        DataCollect = context.getResources().getString(R.string.DataCollect);//导出
        ExportChange = context.getResources().getString(R.string.ExportChange);//您确定要导出勾选记录吗？
        DeleteChange = context.getResources().getString(R.string.DeleteChange);//您确定要删除勾选记录吗？
        ClearFail = context.getResources().getString(R.string.ClearFail);//清空数据失败！
        ClearOK = context.getResources().getString(R.string.ClearOK);//清零成功！
        Parameternull = context.getResources().getString(R.string.Parameternull);//参数为空
        Unit = context.getResources().getString(R.string.Unit);//单位
        ProName = context.getResources().getString(R.string.ProName);//项目名字
        TestNo = context.getResources().getString(R.string.TestNo);//评价编号
        LotCard = context.getResources().getString(R.string.LotCard);//批号卡
        DateTime = context.getResources().getString(R.string.DateTime);//日期时间
        Date = context.getResources().getString(R.string.Date);//日期
        Time = context.getResources().getString(R.string.Time);//时间
        PassName = context.getResources().getString(R.string.PassName);//用户名
        // Result reads the resource ResultA rather than one named Result.
        Result = context.getResources().getString(R.string.ResultA);//打印结果
        ReadBarError = context.getResources().getString(R.string.ReadBarError);//扫码或读码失败
        AnalyseBar = context.getResources().getString(R.string.AnalyseBar);//解析批号卡中
        PleaseWait = context.getResources().getString(R.string.PleaseWait);//请稍等
        SavingWait = context.getResources().getString(R.string.SavingWait);//保存中...
         continueOK = context.getResources().getString(R.string.continueOK);
        // mDisable reads the resource btnDisable, and mUse on the next line reads the resource
        // Use. The m prefix exists only on the field side.
        mDisable = context.getResources().getString(R.string.btnDisable); //弃用
        mUse = context.getResources().getString(R.string.Use); //使用
        Communicationfailure =context.getResources().getString(R.string.Communicationfailure);//通讯异常
        DetermineEnable =context.getResources().getString(R.string.DetermineEnable);//进行激活？
        DetermineDisable =context.getResources().getString(R.string.DetermineDisable);//进行弃用？
        mName = context.getResources().getString(R.string.mName);//管理员名称
        ExportCompleted =context.getResources().getString(R.string.ExportCompleted); //导出已完成！
        BeginTestTime = context.getResources().getString(R.string.BeginTestTime);//开始测试时间
        EndTestTime = context.getResources().getString(R.string.EndTestTime);//测试结果完成时间
        Test =context.getResources().getString(R.string.Test);//测试
        Record =context.getResources().getString(R.string.Record);//记录
        QualityCheck= context.getResources().getString(R.string.QualityCheck);//质控
        SystemSet= context.getResources().getString(R.string.SystemSet);//添加管理权限设置
        ErrorSystem= context.getResources().getString(R.string.ErrorSystem);//系统错误
        ConfirmMode= context.getResources().getString(R.string.ConfirmMode);//确认模式
        //IVD
        InPutLot= context.getResources().getString(R.string.InPutLot);//请输入批号
        CountDownErrorOverTime= context.getResources().getString(R.string.CountDownErrorOverTime);//倒计时超时
        DilutionMessage=  context.getResources().getString(R.string.DilutionMessage);
        IsDilution=  context.getResources().getString(R.string.IsDilution);//是否稀释液?
        ReTest =  context.getResources().getString(R.string.ReTest);//重测
        About =  context.getResources().getString(R.string.About);//关于
        FastTest =  context.getResources().getString(R.string.FastTest);//快速测试
        StandardTest =  context.getResources().getString(R.string.StandardTest);//标准测试
        CountDown =  context.getResources().getString(R.string.CountDown);//倒计时
        // PutData and RangeValue are set here and set again later from the same resources. Nothing
        // between the two writes touches them, so their final values equal the values from this
        // first load.
        PutData =  context.getResources().getString(R.string.PutData);//判断数值超出10倍取值范围 数据放大显示
        RangeValue =  context.getResources().getString(R.string.RangeValue);//初始值为参考范围
        Correction =  context.getResources().getString(R.string.Correction);//修正
        Overdue =  context.getResources().getString(R.string.Overdue);//测试卡过期
        ClearID =  context.getResources().getString(R.string.ClearID);//清理插卡机卡码
        ClearALL =  context.getResources().getString(R.string.ClearALL);//清理所有插卡机卡码
        BarCodeMessage =  context.getResources().getString(R.string.BarCodeMessage);//请扫描测试卡条形码
        /***********标定再次提示*************/
        IsCalibrationAgain = context.getResources().getString(R.string.IsCalibrationAgain);//标定超出二氧化碳默认值，重新标定
        CalibrationAgainOK = context.getResources().getString(R.string.CalibrationAgainOK);//标定成功
        CalibrationAgainNo = context.getResources().getString(R.string.CalibrationAgainNo);//标定失败
        ShowInsertIDCalibrationNo = context.getResources().getString(R.string.ShowInsertIDCalibrationNo);//进入标定测试请扫描测试卡，请插入标定测试卡
        ShowInsertIDCalibration_I = context.getResources().getString(R.string.ShowInsertIDCalibration_I);//再次请扫描测试卡，重新标定测试卡
        // These lines repeat the PutData and RangeValue loads above. Both writes store the same
        // text, and the later write is the one that stands.
        PutData =  context.getResources().getString(R.string.PutData);//判断数值超出10倍取值范围 数据放大显示
        RangeValue =  context.getResources().getString(R.string.RangeValue);//初始值为参考范围
        // wifiNotConnected reads the resource wifiNotConnect. The separate field notConnect,
        // loaded further down, reads its own resource, so the two texts can differ.
        wifiNotConnected =  context.getResources().getString(R.string.wifiNotConnect);//wifi未连接
        Registered =  context.getResources().getString(R.string.Registered);//已注册
        notRegistered =  context.getResources().getString(R.string.notRegistered);//未注册
        testVersion =  context.getResources().getString(R.string.testVersion); //试用版本
        networkIsNotAvailable =  context.getResources().getString(R.string.networkIsNotAvailable); //网络不可用
        currentVersionIsLatestVersion =  context.getResources().getString(R.string.currentVersionIsLatestVersion); //当前机型已经是最新版本
        internalCommunicationsAbnormal =  context.getResources().getString(R.string.internalCommunicationsAbnormal); //内部通讯异常
        // jigouaddress reads its own resource, separate from jigouadreWS loaded near the top.
        // Changing one of these texts does not change the other.
        jigouaddress =  context.getResources().getString(R.string.jigouaddress); //机构地址未设置
        upgradePackageNotDetect =  context.getResources().getString(R.string.upgradePackageNotDetect);//未检测到升级包
        systemSettings = context.getResources().getString(R.string.systemSettings);//测试设置
        historicalRecord = context.getResources().getString(R.string.historicalRecord);//历史记录
        // pleaseSelectDataToPrint reads the resource selectDataToPrint, whose name is shorter than
        // the field name.
        pleaseSelectDataToPrint = context.getResources().getString(R.string.selectDataToPrint);//请选择需要打印的数据
        serialNumber = context.getResources().getString(R.string.serialNumber);//序列号
        login = context.getResources().getString(R.string.login);//登录
        upgradeIsComplete = context.getResources().getString(R.string.upgradeIsComplete);//升级完成
        regionMismatch = context.getResources().getString(R.string.regionMismatch);//区域不匹配
        Poland = context.getResources().getString(R.string.Poland);//波兰语
        dog = context.getResources().getString(R.string.dog);//狗
        cat = context.getResources().getString(R.string.cat);//猫
        horse = context.getResources().getString(R.string.horse);//马
        female = context.getResources().getString(R.string.female);//雌
        male = context.getResources().getString(R.string.male);//雄
        tiaomaz = context.getResources().getString(R.string.tiaomaz);//桡骨
        propihao = context.getResources().getString(R.string.propihao);//批次号
        uploading = context.getResources().getString(R.string.uploading);//上传中
        uploadError = context.getResources().getString(R.string.uploadError);//上传失败
        // Russian reads the resource russia, whose name is lowercase and differs from the field
        // name.
        Russian = context.getResources().getString(R.string.russia);//俄语
        infor = context.getResources().getString(R.string.infor);//温馨提示
        connect = context.getResources().getString(R.string.connect);//是否连接？
        openWifi = context.getResources().getString(R.string.openWifi);//打开Wi-Fi
        connectionWifi = context.getResources().getString(R.string.connectionWifi);//正在连接Wi-Fi
        passwordMistake = context.getResources().getString(R.string.passwordMistake);//密码错误，请重新输入
        downloadError = context.getResources().getString(R.string.downloadError);//下载下来的配置文件错误
        lowSignal = context.getResources().getString(R.string.lowSignal);//信号太低 容易导致下载失败
        whetherNotCover = context.getResources().getString(R.string.whetherNotCover);//说明本地已存在同类型同编号的参数配置 是否覆盖
        notConnect = context.getResources().getString(R.string.notConnect);//该wi-fi未连接
        signalHigh = context.getResources().getString(R.string.signalHigh);//信号过强
        machineSerialNumber = context.getResources().getString(R.string.machineSerialNumber);//机器编号
        exporting = context.getResources().getString(R.string.exporting);//导出中
        uploadFail = context.getResources().getString(R.string.uploadFail);//上传失败
         chipCardExpir =context.getResources().getString(R.string.chipCardExpir);//芯片卡过期
        tested = context.getResources().getString(R.string.tested);//测试数
        waitTest = context.getResources().getString(R.string.waitTest);//待测试
        // testList is the last resource loaded, so once this line has run every field assigned in
        // this method holds its text from the current Context.
        testList = context.getResources().getString(R.string.testList);//测试列表

        // The language code is refreshed only after the strings are loaded, and immediately before
        // the check below. The check therefore sees the default locale as of this call, not a
        // value left over from an earlier call.
        getLocaleLanguage();
        // Only code 1, which comes from an en-US default locale, changes anything here. Codes 0, 2
        // and 3 leave the four CS fields holding whatever they held before.
        if (gi_SYStemLanguage == 1) {
            // These four values are fixed literals, not resources, so they are the same whatever
            // the resource set contains. They are rewritten on each init run under en-US, and
            // gs_Area is set to an empty string.
            CS.gs_TitleName = "warn :";
            CS.gs_Tel = "Tel       :";
            CS.gs_About = "Design: ";
            CS.gs_Area = "";
        }
    }

    /**
     * Builds a language-country tag from the default Locale and stores its code in
     * gi_SYStemLanguage. Only three exact tags match: en-US gives 1, zh-CN gives 2 and en-TW gives
     * 3. Any other locale gives 0; for example, zh-TW or en-GB both give 0.
     */
    public static void getLocaleLanguage() {
        // Locale.getDefault returns the process default locale. This can differ from the locale of
        // the Context passed to init, so the language code and the loaded texts need not agree.
        Locale l = Locale.getDefault();
        // Joins the language and country with a hyphen. For Locale.US, getLanguage returns "en"
        // and getCountry returns "US", giving "en-US". A locale with no country produces a
        // trailing hyphen, such as "en-", which matches none of the branches.
        String ls_Language = String.format("%s-%s", l.getLanguage(), l.getCountry());

        // The tests are exact, case-sensitive String.equals checks made in order, and the first
        // match wins. Because the three tags are distinct, at most one branch can match.
        if (ls_Language.equals("en-US"))
            gi_SYStemLanguage = 1;

        else if (ls_Language.equals("zh-CN"))
            gi_SYStemLanguage = 2;

        else if (ls_Language.equals("en-TW"))
            gi_SYStemLanguage = 3;

        else {
            // Any tag not listed, including one with an empty country, ends up here, so 0 is the
            // fallback. Every path assigns the field, so each call fully replaces the earlier
            // code.
            gi_SYStemLanguage = 0;
        }
    }

    /**
     * Each String field declared from here down stays null until init assigns it, so code that
     * reads one before init runs gets null. The fields are public and non-final, so other classes
     * can also overwrite them, and the next init run then rewrites every field it assigns.
     */
    public static String banben;
    public static String zhuceSu;//注册成功
    public static String zhuceFa;//注册失败
    public static String jigounameWS;//机构名字未设置
    public static String jigounameWF;//读取机构名字失败
    public static String jigouadreWS;//机构地址未设置
    public static String jigouadreWF;//读机构地址失败
    public static String fuhua;
    public static String Fuhj;
    public static String UpdateSD;//SD卡更新
    public static String miao;//秒
    public static String SelectW;
    public static String qufens1;
    public static String qufens2;
    public static String qufens3;
    public static String qufens4;
    public static String qufens5;
    public static String qufens6;
    public static String qufens7;
    public static String qufens8;
    public static String qufens9;
    public static String qufens10;
    public static String qufens11;
    public static String qufens12;
    public static String qufens13;
    public static String dangq;
    public static String quxianway1;
    public static String quxianway2;
    public static String quxianway3;
    public static String quxianway4;
    public static String quxianway5;
    public static String quxianway6;
    public static String quxianway7;
    public static String quxianway8;
    public static String quxianway9;
    public static String quxianway10;
    public static String quxianway11;
    /**
     * This field is loaded from a resource whose name differs from the field name, so searching
     * the resources by the field name will not find its text. The assignment in init gives the
     * mapping.
     */
    public static String year;//年
    public static String month;//月
    public static String HexFault;
    public static String ReadhexF;//读取导出数据失败！
    public static String Readhexs;//读取导出数据成功！
    public static String lianjiechao;//连接超时
    public static String upadWS;//更新未设置
    public static String upadWF;//更新失败


    public static String upadRF;//读取更新失败！
    public static String upadteFault;//您尚未连接网络！
    public static String upadteFailer;//检查更新失败
    public static String upadtesucceed;//检查更新成功

    public static String NoInsert;//未插卡
    public static String ReverseInsert;//倒着插卡
    public static String ReciveData;//读取数据重试
    public static String ReadID;//请读取卡码
    public static String TestFail;//测试失败

    public static String PrintConverFail;
    public static String SendCommendError;//Send Commend Error
    public static String CalculationError;//计算出错
    public static String ReadDownTimeError;//读取倒计时错误
    public static String ReadTestTimeError;
    /**
     * This field's name differs by one letter from its resource, Swatch. SwatchA is a separate
     * field with its own resource.
     */
    public static String Swach;
    public static String AreExt;//确定退出吗？
    public static String Weijianc;//未检测出
    public static String dianjiy;//当前电机移动
    public static String guangdiy;//当前光电移动
    public static String guangdis;//当前光电已经有杯子
    public static String WeijianD;//未检测出
    public static String Saomas;
    public static String Saomac;
    public static String WeijianS;
    public static String guanji;//关机
    public static String zip;//导出计算完成
    public static String selpro;//选择项目
    public static String xianmdr;//显示默认
    public static String load;//加载计算参数成功
    public static String jiaoyan;//校验数据
    public static String loadTest;//测试中不允许查看数据
    public static String Resultshu;//计算结果为负数
    public static String savefault;//保存数据失败
    public static String selectNo1;//请选择项目
    public static String zuixinbanben;//当前版本是最新版本
    public static String danbanben;//当前版本是最新版本
    public static String VerCode;//版本更新
    public static String ifupdate;//是否更新
    public static String upd;
    public static String zhurname;//注入成分错误
    public static String printFail;//打印失败
    public static String printwuzhi;//打印机没有设置
    public static String printFanm;
    public static String printwan;//打印完成
    public static String zanupd;
    public static String updruan;//软件更新
    public static String SampleType2;
    public static String fault;//失败
    public static String proname1;
    public static String proname2;
    public static String proname3;
    public static String proname4;
    public static String proname5;
    public static String IDfail;//读取ID失败
    public static String liushui;//请输入流水号
    public static String Inputu;
    public static String nondtis;//能导出失败
    public static String kinds;//加好杯子后能正确识别杯子的种类，完成自动获取
    public static String houzuichangdu;//后杯长度
    public static String zuihtiao;//最后
    public static String ifpipei;//是否匹配
    public static String diyitiao;//第一条
    public static String exitLogin;//注销登录
    public static String ReadUps;//解析查询项目参数成功
    public static String addYanbc;//请添加样本编号
    public static String DeleteFa;//删除失败
    public static String DeleteSu;//删除成功
    public static String Shangchuan;//请上传勾上的数据
    public static String AreShangchuan;
    public static String Wujilu;//无数据
    public static String botelv;//波特率
    public static String tonxw;//通信位
    public static String geshi;//格式
    /**
     * After init this holds the same text as xiaofanw, and daf below holds the same text as
     * dafanw, because each pair reads one shared resource.
     */
    public static String xiaof;//小于
    public static String daf;//大于
    public static String wuxiangm;//无项目名
    public static String schongd;//输入错误
    public static String ifChuchang;//是出厂地址
    public static String ifChuchangs;//本机型无IP地址，无法使用
    public static String shurdizhi;//请输入有效的IP地址
    public static String plidpro;//请输入正确的批次ID
    public static String name;//姓名
    public static String age;
    public static String sex;
    public static String Areys;
    public static String saoma;
    public static String cxian;//超限
    /**
     * These language names, together with Poland and Russian declared lower down, are display text
     * only. getLocaleLanguage works solely from the default Locale and never reads them.
     */
    public static String simplechinese;
    public static String English;//英文
    public static String French;//法文
    public static String Italian;
    public static String Spanish;
    public static String German;
    public static String Portuguese;
    public static String Turkish;
    public static String Saves;
    public static String Selectpro;//选择需要测试的项目
    public static String Pselect;
    public static String PselectPR;
    public static String AExportAll;
    public static String AExportgai;
    public static String ADeleteAll;
    public static String ADeletegai;
    public static String wjiay;//无结果
    public static String quzhi;//取值
    public static String zhongdian;//中点
    public static String qidian;//起点
    public static String jisuan;//计算结果
    public static String fuhuaz;//符合
    /**
     * This field shares its resource with xiaof, and dafanw on the next line shares its resource
     * with daf. Each pair therefore changes together whenever the resource text is edited.
     */
    public static String xiaofanw;//小于范围
    public static String dafanw;//大于范围
    public static String tiaoma;//条码
    public static String count;
    public static String zhikye;//质控
    public static String fenmw;//分门
    public static String others;//其他
    public static String userNo;//检测者
    public static String status;//状态
    public static String daojis;//倒计时中心
    public static String xishu;//系数
    public static String tiaoxma;//条形码
    /**
     * This field is distinct from ProName even though the names differ only in case; Java treats
     * them as two separate fields. Each reads its own resource in init.
     */
    public static String proname;//项目名字
    public static String shuzhi;//数值
    public static String zhikongTime;//质控的时间
    public static String cankaog;//参考范围
    public static String cankaod;//单位
    public static String nongdu ;//浓度
    public static String fangyzhi;
    public static String SaveFail;//保存失败

    //异常数据
    public static String ReadIDError;//读取卡码错误（ID ERROR）
    public static String ReadBarDelay;//测试单元有延时
    public static String CrestError;//测试单元有波峰
    public static String NoSample;//该测试卡未加入该样品/可能未加样品
    public static String Company;
    public static String Coefficient;//系数出错！


    public static String SerumPlasma;//血清/血浆/尿液
    public static String WholeBlood;//全血
    public static String Urine;//尿液
    public static String Excrement;//粪便
    public static String QC;//质控
    public static String SampleType;


    //质控开始
    public static String InsertQCCard;//请插入质控卡
    public static String QCwait;//质控处理中，请稍候…
    public static String ShowQCFinished;//质控测试成功！
    /**
     * QCFinished and QCDate below are both loaded from the QCFinished resource, so they always
     * carry the same text.
     */
    public static String QCFinished;//质控完成
    public static String QCDate;//质控完成

    public static String NoData;//查看无数据
    public static String NoExist;//暂无数据

    //首页
    public static String ReadIDErrorRegeat;//读取ID错误，请重新操作
    /**
     * The annotation only silences the Android lint check named ParserError on this declaration
     * and has no effect at run time. The field is loaded like any other in init.
     */
    @SuppressLint("ParserError")
    public static String ShowInsertID;//请插入有项目信息的卡（I）
    /**
     * Like the annotation above, this affects only lint checking of this one declaration. It does
     * not change how or when init fills the field.
     */
    @SuppressLint("ParserError")
    public static String ShowInsertIDNo;//请插入项目信息的卡（I）
    public static String ShowInsertID_I;//或插入有项目信息的卡（I）

    public static String SaveWait;//保存，请稍候…


    public static String OverTime;//检测超时
    public static String Normal;//正常


    public static String QCName;//质控名字
    /**
     * init writes this field twice from the same resource, so its final text is that single
     * resource's text.
     */
    public static String TestItem;//测试项目
    public static String loading;//加载中...
    public static String Offline;//离线

    public static String Online;//在线
    public static String Waiting;//本项测试插卡时间已过，请等待下项测试
    public static String ConfirmExit;//确定退出系统
    public static String Yes;//是
    public static String Cancel;
    public static String ControllerError;//controler error
    public static String ReplaceCard;//请更换新测试卡
    public static String EnterSampleID;//请输入电子病历号
    public static String ReagentUsed;//测试卡过期或已使用
    public static String Countdowning;//请等待倒计时结束
    public static String Calculating;
    public static String OK;//结果确定
    public static String Finish;

    public static String Continue;//必须跟换测试卡，否则无法打印

    public static String Pause;//测试同步倒计时中

    public static String Insertwaiting;//请更换卡，并按键S+U+I+K即可打印

    public static String DetectionUnitError;//检测单元异常
    public static String Reagentusing;//试剂使用情况
    public static String InsertTest;//请插入项目测试卡

    public static String CountDownError;//读取不到倒计时
    public static String Testing;
    public static String EquipmentName;//设备名
    public static String QueryPrint;//搜索打印
    public static String ConnectDatabaseFailed;//"connect to database failed

    public static String SaveChange;//修改记录成功

    public static String SaveSuccess;//保存成功
    public static String WrongPassword;//密码错误
    public static String ExportToday;//导出当前数据
    public static String ExportAll ;//导出所有数据
    public static String Warn ;//提示
    public static String QCPrint ;//质控打印
    public static String InsertQC ;//请插入质控卡
    public static String NoQC ;//未进行质控
    public static String ReverseQC ;//请检查质控卡是否倒着插入
    public static String QualitySuccess ;//质控成功！
    public static String QualityPrint ;//质控打印

    public static String SampleType1 ;
    public static String  On;//设置
    public static String  Auto;//自动
    public static String  Default;//校准
    public static String  Advance;//高级设置
    public static String Export ;    //导出数据
    public static String Save;
    public static String SameSample;
    public static String Opticalsystem;
    public static String Transmission;
    public static String Circuitsystem;
    public static String PrintDate;
    public static String TestTime;
    public static String Report;
    public static String SwatchA;
    public static String NoPrintData;
    public static String TestDeclaration;
    public static String PassNo;
    public static String EnterPasswrod;

    public static String LisIP;
    public static String Port;
    public static String Clear;
    public static String Register;
    public static String NextStep;
    public static String DataCollect;//导出数据
    public static String ExportChange;//您确定要导出勾选记录吗？
    public static String DeleteChange;//您确定要删除勾选记录吗？
    public static String ClearFail;//清零失败
    public static String ClearOK;//清零成功
    public static String Parameternull;//错误提示

    public static String Unit;//单位
    /**
     * This field reads the resource ProName, while proname, with a lowercase p, reads proName.
     * Keep both names in mind when tracing which text appears where.
     */
    public static String ProName;// 品名；
    public static String TestNo;// 批号；
    public static String LotCard;//批号卡
    public static String DateTime;//日期时间
    public static String Date;//日期
    public static String Time;

    public static String PassName;//用户名

    /**
     * This field is loaded from the resource ResultA, not from one named Result.
     */
    public static String Result;//打印结果

    public static String ReadBarError;//扫码或读码失败

    public static String AnalyseBar;//解析批号卡中

    public static String PleaseWait;//请稍等
    public static String SavingWait;//保存中...
    public static String continueOK;
    /**
     * This field reads the resource btnDisable, and mUse on the next line reads the resource Use.
     */
    public static String mDisable ;
    public static String mUse ;
    public static String Communicationfailure;//通讯异常
    public static String DetermineEnable;//进行激活？
    public static String DetermineDisable;//是否进行弃用？
    public static String mName;//管理员名称
    public static String ExportCompleted;//导出已完成！

    public static String  BeginTestTime; //开始测试时间
    public static String  EndTestTime; //测试结果完成时间

    public static String  Test; //测试
    public static String  Record; //记录
    public static String  QualityCheck; //质控
    public static String  SystemSet;//添加管理权限设置
    public static String  ErrorSystem;
    public static String  ConfirmMode;


    //IVD
    public static String  InPutLot;
    public static String  CountDownErrorOverTime;
    public static String  DilutionMessage;
    public static String  IsDilution;//是否稀释液？
    public static String  ReTest;  //重测
    public static String  About;  //关于
    public static String  FastTest;  //快速测试
    public static String  StandardTest;  //标准测试
    public static String  CountDown;  //倒计时
    /**
     * This field and RangeValue below are each assigned twice in init from the same resource.
     * Either write alone would give the same value.
     */
    public static String  PutData;   //判断数值超出10倍取值范围 数据放大显示
    public static String  RangeValue;  //初始值为参考范围
    public static String  Correction;
    public static String Overdue;
    public static String  ClearID;  //插卡机卡码
    public static String  ClearALL;  //清理所有插卡机卡码
    public static String BarCodeMessage;  //请扫描测试卡条形码

    /***********标定再次提示*************/
    public static String IsCalibrationAgain;//标定超出二氧化碳默认值，重新标定
    public static String CalibrationAgainOK;//标定成功
    public static String CalibrationAgainNo;//标定失败
    public static String ShowInsertIDCalibrationNo;//再次请插入标定测试卡，请插入标定测试卡
    public static String ShowInsertIDCalibration_I;//再次请插入标定测试卡，重新标定测试卡

    /**
     * This field is loaded from the resource wifiNotConnect. It is separate from notConnect
     * further down, which reads a different resource.
     */
    public static String wifiNotConnected;
    public static String Registered;//已注册

    public static String notRegistered;//未注册

    public static String testVersion;//试用版本

    public static String networkIsNotAvailable;//网络不可用

    public static String currentVersionIsLatestVersion;//已经是最新版本

    public static String internalCommunicationsAbnormal;//内部通讯异常

    public static String jigouaddress;//机构地址未设置

    public static String upgradePackageNotDetect;//未检测到升级包

    public static String systemSettings;//测试设置
    public static String historicalRecord;//历史记录
    /**
     * This field reads the resource selectDataToPrint, whose name drops the please prefix used in
     * the field name.
     */
    public static String pleaseSelectDataToPrint;//请选择需要打印的数据
    public static String serialNumber;//序列号
    public static String login;//登录

    public static String upgradeIsComplete;//升级完成

    public static String regionMismatch;//区域不匹配

    /**
     * This language name is declared apart from the others but loaded the same way. Adding a
     * language needs a field, an assignment in init and, if it should get its own code, a new
     * branch in getLocaleLanguage.
     */
    public static String Poland;//波兰语
    public static String dog;//狗
    public static String cat;//猫
    public static String horse;//马

    public static String female;//雌
    public static String male;//雄

    public static String tiaomaz;//桡骨条码

    public static String propihao;//批次号

    public static String uploading;//上传中

    public static String uploadError;//上传失败

    /**
     * This field is filled from the resource russia, whose name does not match the field name.
     */
    public static String Russian;//俄语

    public static String infor;//温馨提示

    public static String connect;//是否连接？

    public static String openWifi;//打开Wi-Fi

    public static String connectionWifi;//正在连接Wi-Fi

    public static String passwordMistake;//密码错误，请重新输入

    public static String downloadError;//下载下来的配置文件错误

    public static String lowSignal;//信号太低 容易导致下载失败

    public static String whetherNotCover;//说明本地已存在同类型同编号的参数配置 是否覆盖

    /**
     * This field reads the resource notConnect, unlike wifiNotConnected above, so the two messages
     * are edited separately.
     */
    public static String notConnect;//该wi-fi未连接

    public static String signalHigh;//信号过强

    public static String machineSerialNumber;//机器编号

    public static String exporting;//导出中

    public static String uploadFail;//上传失败...

   public static  String chipCardExpir;//芯片卡过期...

    public static String tested;//测试数
    public static String waitTest;//待测试

    /**
     * testList is the last field that init loads, just before the language code is refreshed and
     * the CS fields may be overwritten.
     */
    public static String testList;//测试列表
}
